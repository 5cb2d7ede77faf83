/*
 * Navigation targets for the launch presenter, plus a missing-permissions notice.
 */
package com.valvalin.partner.presenter.launch;

public interface LaunchView {
    void gotoMainActivity();

    void gotoLoginActivity();

    void showNoPermissions();
}
