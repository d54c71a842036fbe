/*
 * Stand-in for the engine's runtime report (the HLGE engine is not part of this project): heap
 * use and the active form's id.
 */
package com.hlge.lib.util;

import com.hlge.lib.form.FormManager;

public final class RuntimeInfo {
    private RuntimeInfo() {
    }

    public static String describe() {
        Runtime rt = Runtime.getRuntime();
        long used = (rt.totalMemory() - rt.freeMemory()) >> 10;
        int form = FormManager.app == null || FormManager.app.activeForm == null ? -1 : FormManager.app.activeForm.id;
        return "heap " + used + "/" + (rt.maxMemory() >> 10) + " KB, form " + form;
    }
}
