/*
 * Returns the point at fraction t on a cubic Bézier curve whose endpoints are the animation's
 * start and end values and whose control points are the two constructor points.
 */
package com.ixdeto.sdk.ui.view;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * Description:<br>
 * 贝塞尔曲线估值器<br>
 * PS：值域之间转化<br>
 * Helper:<br>1.动画执行过程中，参考值为系数值t,根据t值来确定起始点到终始点的序列信息<br>
 */
public class BezierEvaluator implements TypeEvaluator<PointF> {
    private PointF pointF1;
    private PointF pointF2;
    public BezierEvaluator(PointF p1,PointF p2){
        pointF1=p1;
        pointF2=p2;
    }
    @Override
    public PointF evaluate(float t, PointF startValue, PointF endValue) {
        // ti is 1-t; at t=0 the result equals startValue, at t=1 endValue, and at t=0.5 the four
        // points weigh 1/8, 3/8, 3/8 and 1/8.
        float ti=1-t;
        PointF point=new PointF();
        point.x=ti*ti*ti*(startValue.x)
                + 3*ti*ti*t*(pointF1.x)
                + 3*ti*t*t*(pointF2.x)
                + t*t*t*(endValue.x);

        point.y = ti*ti*ti*(startValue.y) + 3*ti*ti*t*(pointF1.y)
                + 3*ti*t*t*(pointF2.y) + t*t*t*(endValue.y);

        return point;
    }
}
