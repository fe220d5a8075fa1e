/*
 * Marker view for the set-operator screen; it adds nothing to IView.
 */
package com.soltefen.user.mvp.contract.setoperator;

import com.jess.arms.mvp.IView;

public interface SetOperatorView extends IView {
}
