package me.jessyan.armscomponent.commonsdk.http;

import java.io.Serializable;

/**
 * The envelope of every answer of the API: code 1 is success, msg the server's message.
 */
public class BaseResponse<T> implements Serializable {
    private int code;
    private String msg;
    private T data;

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    /**
     * Any other code counts as failure, including 0 when the answer carries no code.
     */
    public boolean isSuccess() {
        return code == 1;
    }
}
