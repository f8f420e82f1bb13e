// Stand-in for ZLoading: the animation kinds; the stand-in draws every kind as a plain spinner.
package com.zyao89.view.zloading;

public enum Z_TYPE {
    CIRCLE,
    CIRCLE_CLOCK,
    STAR_LOADING,
    DOUBLE_CIRCLE,
    SINGLE_CIRCLE,
    ROTATE_CIRCLE,
    SNAKE_CIRCLE,
    ELASTIC_BALL,
    TEXT
}
