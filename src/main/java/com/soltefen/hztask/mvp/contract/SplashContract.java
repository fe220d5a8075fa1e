/*
 * Defines the splash view contract, which adds nothing to the base view.
 */
package com.soltefen.hztask.mvp.contract;

import com.jess.arms.mvp.IView;

public interface SplashContract {
  interface SplashView extends IView {
  }
}
