package com.soltefen.hztask.mvp.contract;

import com.jess.arms.mvp.c;

public interface SplashContract {
  interface SplashView extends c {
  }
}
