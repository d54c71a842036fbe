/*
 * Drives one property of a Widget (position, scale, rotation or alpha) toward a target by a fixed
 * amount per frame. The constructor works out the frame count and the per-frame delta from the
 * widget's state and the given values, and for non-move kinds it applies the start value at once.
 * Each update() call advances the property. When the frames run out, the tween loops (negative
 * repeats), uses up one repeat, or snaps to the end value and marks itself finished. After that,
 * update() counts down delay frames, then calls the listener and sets ended.
 */
package com.rensavio.topgame.SoapBubbles.animation;

import com.hlge.lib.widget.Widget;

/**
 * 这是一个Bubble专有的补间动画
 */
public final class Tween {
    /* 动画类型 */
    static final byte MOVE
            = 0,SCALE = 1,ROTATE = 2,ALPHA = 3;


    /**
     * 创建该补间的工具对象
     */
    final BubbleTools owner;
    /**
     * 执行补间的对象
     */
    Widget target;
    /**
     * 是否是完成了的
     */
    boolean finished;
    /**
     * 补间及listener均已结束
     */
    boolean ended;
    /**
     * 所有的帧数
     */
    int totalFrames;
    /**
     * 剩下的帧数
     */
    int framesLeft;
    /**
     * 动画类型
     */
    byte kind;
    /**
     * 每帧的变化量
     */
    float step;
    /**
     * 为true时每一轮结束后跳回起点重新播放，否则反方向往回播放
     */
    boolean reverse;
    /**
     * 动画结束的时候执行的listener
     * 不需要传入参数
     */
    TimedCallback listener;
    /**
     * 补间完成后执行listener前等待的帧数 0则代表不延时
     */
    int delay;
    /**
     * 正反向的重复次数，小于0则无限重复
     */
    int repeats;

    /**
     * {@link #MOVE}时为x的步长，其他类型为当前值
     */
    float current;
    /**
     * 执行y补间必要参数
     */
    float stepY, targetX, targetY;

    /**
     * 构造函数
     *
     * @param owner  创建该补间的工具对象
     * @param target 执行补间的对象
     * @param kind   动画类型
     * @param x      如果是{@link #MOVE}代表移动到x的坐标,其他则代表起始值
     * @param y      如果是{@link #MOVE}代表移动到y的坐标,其他则代表结束值
     * @param step   如果是{@link #MOVE}代表移动的step,其他则代表每帧的变化量
     */
    Tween(BubbleTools owner, Widget target, byte kind, float x, float y, float step) {
        this.owner = owner;

        this.target = target;
        this.kind = kind;
        // Only the magnitude is kept here. SCALE, ROTATE and ALPHA then give it a sign below,
        // negative when the start value is larger than the end value.
        this.step = Math.abs(step);
        targetX = x;
        targetY = y;
        listener = null;
        delay = 0;
        repeats = 0;
        finished = false;
        ended = false;

        // A null widget makes the tween finished before any frame plays, so the listener runs on
        // the first update.
        if (target == null) {
            finish();
            System.out.println("MyTools.Flash：动画对象为null！");
        } else {
            switch (kind) {
                case MOVE:
                    float dx = targetX - target.getX(), dy = targetY - target.getY();

                    // Frames are the distance divided by step, rounded up. For example, moving
                    // from (0,0) to (30,40) with step 10 gives hypot 50, so 5 frames at 6 per
                    // frame on x and 8 per frame on y. If the widget already sits at (x, y), the
                    // count is 0.
                    totalFrames = framesLeft =
                            (int) Math.ceil((float) Math.hypot(dx, dy) / this.step);//到家还有多远
                    // The deltas are divided by the rounded frame count, so the summed steps reach
                    // the target instead of going past it.
                    current = (dx) / framesLeft;//x的步长
                    stepY = (dy) / framesLeft;//y的步长
                    break;
                case SCALE:
                    totalFrames =
                            framesLeft = (int) Math.ceil(Math.abs((targetX - targetY) / this.step));
                    current = targetX;//当前值
                    if (targetX > targetY) {
                        this.step = -this.step;
                    }
                    // The start value is applied at once, so the first frame of update() already
                    // moves one step beyond it.
                    target.setScale(targetX, targetX);
                    break;
                case ROTATE:
                    totalFrames =
                            framesLeft = (int) Math.ceil(Math.abs((targetX - targetY) / this.step));
                    current = targetX;//当前值
                    if (targetX > targetY) {
                        this.step = -this.step;
                    }
                    target.setRotation(targetX);
                    break;
                case ALPHA:
                    totalFrames =
                            framesLeft = (int) Math.ceil(Math.abs((targetX - targetY) / this.step));
                    current = targetX;//当前值
                    if (targetX > targetY) {
                        this.step = -this.step;
                    }
                    target.setAlpha(targetX);
                    break;
            }
        }
    }

    /**
     * 立即结束补间
     * 下一帧执行listener
     */
    final void finish() {
        // Delay -1 makes the test in update pass on the very next call. This overrides any delay
        // set before.
        finished = true;
        delay = -1;
    }

    /**
     * 每帧执行一次补间
     */
    void update() {
        if (finished) {
            // The delay is tested before it is decremented. With delay 0 the listener runs on the
            // first finished frame, and with delay 2 it waits two frames more. Ended is set in the
            // same call as the listener.
            if (delay-- <= 0) {
                if (listener != null) {
                    listener.onElapsed();
                }
                ended = true;
            }
        } else if (target == null) {
            // If the widget becomes null after construction, the tween ends on this frame and the
            // listener follows on the next update.
            finish();
            System.out.println("MyTools.Flash.logic：Component对象为null！");
        } else {
            switch (kind) {
                case MOVE:
                    // The position moves before the counter is checked, so when the counter
                    // reaches zero the final step has already been applied.
                    target.setPosition(target.getX() + current, target.getY() + stepY);
                    if (--framesLeft <= 0) {
                        // With negative repeats the counter is reset every round and the tween
                        // never becomes finished.
                        if (repeats < 0) {
                            framesLeft = totalFrames;
                            if (reverse) {
                                // Going back by totalFrames deltas returns the widget to where
                                // this round began. Otherwise the deltas are negated so the next
                                // round plays backwards.
                                target.setPosition(target.getX() - current * totalFrames, target.getY() - stepY * totalFrames);
                                break;
                            }
                            current = -current;
                            stepY = -stepY;
                            break;
                        }
                        if (repeats > 0) {
                            // Each finished round uses one repeat. When the last one is used, the
                            // tween finishes where that round ended, without the snap to the
                            // target below.
                            if (--repeats <= 0) {
                                finished = true;
                                break;
                            }
                            framesLeft = totalFrames;
                            if (reverse) {
                                target.setPosition(target.getX() - current * totalFrames, target.getY() - stepY * totalFrames);
                                break;
                            }
                            current = -current;
                            stepY = -stepY;
                            break;
                        }
                        // With no repeats, the widget is placed exactly on the target. This
                        // removes the float drift from adding up the deltas.
                        target.setPosition(targetX, targetY);
                        finished = true;
                    }
                    break;
                case SCALE:
                    // Current keeps the unclamped sum so the round arithmetic below stays
                    // consistent. Only the value passed to the widget is clamped.
                    current += step;
                    /* 缩放值限制在0到3之间 */
                    if (current > 3.0F) {
                        target.setScale(3.0F, 3.0F);
                    } else if (current < 0.0F) {
                        target.setScale(0.0F, 0.0F);
                    } else {
                        target.setScale(current, current);
                    }
                    if (--framesLeft <= 0) {
                        if (repeats < 0) {
                            framesLeft = totalFrames;
                            if (reverse) {
                                // Taking off totalFrames steps moves current back to this round's
                                // start, and the next frame steps forward from there.
                                current -= step * totalFrames;
                                break;
                            }
                            step = -step;
                            break;
                        }
                        if (repeats > 0) {
                            if (--repeats <= 0) {
                                finished = true;
                                break;
                            }
                            framesLeft = totalFrames;
                            if (reverse) {
                                current -= step * totalFrames;
                                break;
                            }
                            step = -step;
                            break;
                        }
                        // The exact end value is applied, replacing the clamped or summed value.
                        target.setScale(targetY, targetY);
                        finished = true;
                    }
                    break;
                case ROTATE:
                    current += step;
                    target.setRotation(current);
                    if (--framesLeft <= 0) {
                        if (repeats < 0) {
                            framesLeft = totalFrames;
                            if (reverse) {
                                current -= step * totalFrames;
                                break;
                            }
                            // The step is negated only while stepY is non-negative. The
                            // constructor assigns stepY only for MOVE, so for a rotation it stays
                            // 0 and the step flips every round.
                            if (stepY >= 0.0F) {
                                step = -step;
                            }
                            break;
                        }
                        if (repeats > 0) {
                            if (--repeats <= 0) {
                                finished = true;
                                break;
                            }
                            framesLeft = totalFrames;
                            if (reverse) {
                                current -= step * totalFrames;
                                break;
                            }
                            if (stepY >= 0.0F) {
                                step = -step;
                            }
                            break;
                        }
                        // As with the other kinds, the exact end angle replaces the summed value.
                        target.setRotation(targetY);
                        finished = true;
                    }
                    break;
                case ALPHA:
                    current += step;
                    /* 透明度限制在0到1之间 */
                    if (current > 1.0F) {
                        target.setAlpha(1.0F);
                    } else if (current < 0.0F) {
                        target.setAlpha(0.0F);
                    } else {
                        target.setAlpha(current);
                    }
                    if (--framesLeft <= 0) {
                        if (repeats < 0) {
                            framesLeft = totalFrames;
                            if (reverse) {
                                current -= step * totalFrames;
                                break;
                            }
                            step = -step;
                            break;
                        }
                        if (repeats > 0) {
                            // For example, repeats 3 with reverse false plays three rounds: start
                            // to end, back to start, then to end again, and finishes after the
                            // third.
                            if (--repeats <= 0) {
                                finished = true;
                                break;
                            }
                            framesLeft = totalFrames;
                            if (reverse) {
                                current -= step * totalFrames;
                                break;
                            }
                            // Negating the step makes the next round run back toward the start
                            // value.
                            step = -step;
                            break;
                        }
                        // The final alpha is the exact end value and is not clamped, unlike the
                        // per-frame values.
                        target.setAlpha(targetY);
                        finished = true;
                    }
                    break;
            }
        }
    }

    /**
     * 设置回调函数
     *
     * @param listener 补间结束时执行的回调
     */
    public final void setListener(TimedCallback listener) {
        // Setting a listener resets the delay to 0, so any delay must be assigned after this call.
        delay = 0;
        this.listener = listener;
    }
}
