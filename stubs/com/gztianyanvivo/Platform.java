/* Stand-in for the channel SDK's platform settings: keeps the notifiers and the exit-dialog setting. */
package com.gztianyanvivo;

import com.gztianyanvivo.notifier.ExitNotifier;
import com.gztianyanvivo.notifier.InitNotifier;
import com.gztianyanvivo.notifier.LoginNotifier;
import com.gztianyanvivo.notifier.LogoutNotifier;
import com.gztianyanvivo.notifier.PayNotifier;
import com.gztianyanvivo.notifier.SwitchAccountNotifier;

public class Platform {
    private static final Platform instance = new Platform();
    /** Whether the SDK shows its own exit dialog; set by a test or a run. */
    public boolean showExitDialog;
    private InitNotifier initNotifier;
    private LoginNotifier loginNotifier;
    private LogoutNotifier logoutNotifier;
    private SwitchAccountNotifier switchAccountNotifier;
    private PayNotifier payNotifier;
    private ExitNotifier exitNotifier;

    public static Platform getInstance() {
        return instance;
    }

    public void setIsLandScape(boolean isLandScape) {
        // The stand-in's screens follow the activity's orientation.
    }

    public boolean isShowExitDialog() {
        return showExitDialog;
    }

    public Platform setInitNotifier(InitNotifier notifier) {
        initNotifier = notifier;
        return this;
    }

    public Platform setLoginNotifier(LoginNotifier notifier) {
        loginNotifier = notifier;
        return this;
    }

    public Platform setLogoutNotifier(LogoutNotifier notifier) {
        logoutNotifier = notifier;
        return this;
    }

    public Platform setSwitchAccountNotifier(SwitchAccountNotifier notifier) {
        switchAccountNotifier = notifier;
        return this;
    }

    public Platform setPayNotifier(PayNotifier notifier) {
        payNotifier = notifier;
        return this;
    }

    public Platform setExitNotifier(ExitNotifier notifier) {
        exitNotifier = notifier;
        return this;
    }

    public InitNotifier getInitNotifier() {
        return initNotifier;
    }

    public LoginNotifier getLoginNotifier() {
        return loginNotifier;
    }

    public LogoutNotifier getLogoutNotifier() {
        return logoutNotifier;
    }

    public SwitchAccountNotifier getSwitchAccountNotifier() {
        return switchAccountNotifier;
    }

    public PayNotifier getPayNotifier() {
        return payNotifier;
    }

    public ExitNotifier getExitNotifier() {
        return exitNotifier;
    }
}
