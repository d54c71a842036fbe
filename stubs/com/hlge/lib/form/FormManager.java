/*
 * Stand-in for the engine's form loader (the HLGE engine is not part of this project): builds a
 * form from the plain layout data in assets/forms/<layout>.json and routes commands to the app.
 */
package com.hlge.lib.form;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.hlge.lib.HlgeActivity;
import com.hlge.lib.widget.Sprite;
import com.hlge.lib.widget.Widget;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Scanner;

public final class FormManager {
    public static BaseApp app;

    private FormManager() {
    }

    public static void show(String formClass, String layout, boolean modal, Object... args) {
        try (InputStream in = HlgeActivity.instance.getAssets().open("forms/" + layout + ".json")) {
            JSONObject data = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            Form form = formClass == null ? new Form(null) : app.createForm(null, formClass);
            form.id = data.getInt("id");
            JSONObject keys = data.optJSONObject("keys");
            for (Iterator<String> it = keys == null ? null : keys.keys(); it != null && it.hasNext(); ) {
                String key = it.next();
                form.keys.put(Integer.valueOf(key), (byte) keys.getInt(key));
            }
            List<Widget> nodes = new ArrayList<>();
            build(form, data, nodes);
            for (Widget node : nodes) {
                node.layout();
            }
            app.activeForm = form;
            app.onFormLoaded(form);
            app.logPrimary();
        } catch (Exception e) {
            throw new IllegalStateException("form " + layout, e);
        }
    }

    /** Sets the node from its data and adds its children; nodes are listed children first. */
    private static void build(Widget node, JSONObject data, List<Widget> nodes) throws Exception {
        node.setName(data.optString("name", null));
        node.setPosition((float) data.optDouble("x", 0), (float) data.optDouble("y", 0));
        node.setSize((float) data.optDouble("w", 0), (float) data.optDouble("h", 0));
        node.command = (byte) data.optInt("command", 0);
        if (data.has("frames")) {
            node.sprite = new Sprite(data.getInt("frames"));
        }
        JSONArray children = data.optJSONArray("children");
        for (int i = 0; children != null && i < children.length(); i++) {
            JSONObject childData = children.getJSONObject(i);
            String cls = childData.optString("class", null);
            Widget child = cls == null ? new Widget(node) : app.createForm((Form) node, cls);
            build(child, childData, nodes);
            node.addChild(child);
        }
        nodes.add(node);
    }

    public static void command(byte commandId) {
        app.handleCommand(commandId);
        app.logSecondary();
    }

    public static void draw(Batch batch) {
        if (app != null && app.activeForm != null) {
            app.activeForm.draw(batch, 1, 0);
        }
    }
}
