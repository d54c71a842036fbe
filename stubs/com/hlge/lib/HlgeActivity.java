/*
 * Stand-in for the engine's host activity (the HLGE engine and its renderer are not part of this
 * project): it sets up a renderer that paints nothing, runs the frame loop on the main looper and
 * routes touches and keys to the active form.
 */
package com.hlge.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenAccessor;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.h.a.z.cloud.Facade;
import com.h.a.z.u.f.IPaymentAdaptor;
import com.h.ads.ad.AdManager;
import com.h.ads.ad.IAd;
import com.h.ads.ad.InterstitialAdManager;
import com.hlge.lib.form.BaseApp;
import com.hlge.lib.form.FormManager;
import com.hlge.lib.widget.PageView;
import com.hlge.lib.widget.Widget;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;

public class HlgeActivity extends Activity {
    public static HlgeActivity instance;
    /** Where a banner is asked for; null while none is. */
    public IAd.AD_POS bannerPos;
    /** The last position an interstitial was asked for. */
    public IAd.AD_POS adPos;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long lastFrame;
    private float delta;
    private Widget touched;
    private float downX;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            delta = (now - lastFrame) / 1000f;
            lastFrame = now;
            Engine.tweenManager.update(delta);
            Engine.batch.begin();
            FormManager.draw(Engine.batch);
            Engine.batch.end();
            // The loop is re-posted on the main looper about every 16 ms, while libGDX's Android
            // backend renders on the GL surface's own thread.
            handler.postDelayed(this, 16);
        }
    };

    protected void start(BaseApp app, String firstLayout) {
        instance = this;
        // Gdx.graphics reports a fixed 800 by 480 screen here, while libGDX's backends report the
        // real surface size; getDeltaTime gives the delta measured by the frame loop above.
        Gdx.graphics = new MockGraphics() {
            @Override
            public int getWidth() {
                return 800;
            }

            @Override
            public int getHeight() {
                return 480;
            }

            @Override
            public float getDeltaTime() {
                return delta;
            }
        };
        // Every GL20 and Batch call goes to a proxy that draws nothing and returns zero, false or
        // null, whereas libGDX's implementations really render.
        Gdx.gl = nothing(GL20.class);
        Engine.batch = nothing(Batch.class);
        Tween.registerAccessor(Widget.class, new TweenAccessor<Widget>() {
            @Override
            public int getValues(Widget w, int type, float[] values) {
                values[0] = type == 0 ? w.getX() : w.getScaleX();
                values[1] = type == 0 ? w.getY() : w.getScaleY();
                return 2;
            }

            @Override
            public void setValues(Widget w, int type, float[] values) {
                if (type == 0) {
                    w.setPosition(values[0], values[1]);
                } else {
                    w.setScale(values[0], values[1]);
                }
            }
        });
        Engine.tweenManager = new TweenManager();
        Facade.Instance().initContext(this);
        InterstitialAdManager.getInstance().init(this, Facade.Instance().getProperties());
        AdManager.getInstance().init(this, Facade.Instance().getProperties());
        FormManager.app = app;
        FormManager.show(null, firstLayout, false);
        lastFrame = SystemClock.uptimeMillis();
        handler.post(frame);
    }

    /** A renderer part that does nothing and answers zero. */
    @SuppressWarnings("unchecked")
    private static <T> T nothing(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
            Class<?> rt = method.getReturnType();
            return rt.isPrimitive() && rt != void.class ? Array.get(Array.newInstance(rt, 1), 0) : null;
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touched = FormManager.app.activeForm.hit(event.getX(), event.getY());
            downX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP && touched != null) {
            Widget node = touched;
            touched = null;
            Widget pager = node;
            while (pager != null && !(pager instanceof PageView)) {
                pager = pager.parent;
            }
            if (pager == null || !((PageView) pager).drag(event.getX() - downX)) {
                node.touchUp(event.getX(), event.getY());
            }
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            IPaymentAdaptor payment = Facade.Instance().getPayment();
            if (payment == null || payment.onQuit()) {
                showAd(IAd.AD_POS.GAME_EXIT);
            }
            return true;
        }
        Byte command = FormManager.app.activeForm.keys.get(keyCode);
        if (command == null) {
            return super.onKeyDown(keyCode, event);
        }
        FormManager.command(command);
        return true;
    }

    /** No banner network exists in the game: only where one is asked for is kept. */
    public void showBanner(IAd.AD_POS pos) {
        bannerPos = pos;
    }

    public void hideBanner() {
        bannerPos = null;
    }

    public void showAd(IAd.AD_POS pos) {
        adPos = pos;
        InterstitialAdManager.getInstance().setPosition(null, pos);
    }

    @Override
    protected void onStart() {
        super.onStart();
        InterstitialAdManager.getInstance().start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        InterstitialAdManager.getInstance().resume();
    }

    @Override
    protected void onPause() {
        InterstitialAdManager.getInstance().pause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        InterstitialAdManager.getInstance().stop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(frame);
        InterstitialAdManager.getInstance().destroy();
        super.onDestroy();
    }
}
