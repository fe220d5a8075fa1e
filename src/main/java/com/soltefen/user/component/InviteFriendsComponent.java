/*
 * Declares the activity-scoped injector for InviteFriendsActivity. Its builder needs the screen's
 * view, bound as an instance, and the AppComponent, whose exposed objects the InviteFriendsModule
 * bindings can draw on.
 */
package com.soltefen.user.component;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.user.mvp.ui.activity.InviteFriendsActivity;
import com.soltefen.user.mvp.contract.invitefriends.InviteFriendsView;
import com.soltefen.user.module.InviteFriendsModule;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
  modules = InviteFriendsModule.class,
  dependencies = AppComponent.class
)
public interface InviteFriendsComponent {
    void inject(InviteFriendsActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view is bound as given, so bindings in this component receive that very object.
         */
        @BindsInstance
        Builder view(InviteFriendsView view);
        Builder appComponent(AppComponent appComponent);
        InviteFriendsComponent build();
    }
}
