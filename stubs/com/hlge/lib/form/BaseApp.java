/*
 * Stand-in for the engine's application base (the HLGE engine is not part of this project).
 */
package com.hlge.lib.form;

import com.h.a.z.cloud.Facade;

public abstract class BaseApp {
    public Form activeForm;

    public abstract Form createForm(Form parent, String formName);

    public abstract void onFormLoaded(Form form);

    protected abstract boolean handleCommand(byte commandId);

    public void showMoreGames() {
        Facade.Instance().showMoreGame(true);
    }

    /** Called by the engine after each form loads. */
    public void logPrimary() {
    }

    /** Called by the engine after each command. */
    public void logSecondary() {
    }
}
