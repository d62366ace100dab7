/*
 * Adapts a LeCheckBox to the android.util.Property API with Float values: reads return field u,
 * and writes go to setArrowInterpolatedTime. The untyped get and set cast their arguments and pass
 * them to the typed methods, so any other object type throws ClassCastException.
 */
package com.letv.shared.widget;

import android.util.Property;

final class ArrowTimeProperty extends Property
{
    ArrowTimeProperty(Class floatClazz, String gradeClazz)
    {
        super(floatClazz, gradeClazz);
    }

    public Float getArrowTime(LeCheckBox arrowCheckBox) {
        return arrowCheckBox.u;
    }

    public void setArrowTime(LeCheckBox arrowCheckBox, float time) {
        arrowCheckBox.setArrowInterpolatedTime(time);
    }

    public final void setArrowTimeBoxed(LeCheckBox checkBox, Float time)
    {
        // A null time throws NullPointerException when it is unboxed.
        setArrowTime(checkBox, time.floatValue());
    }

    @Override
    public Object get(Object object)
    {
        return getArrowTime((LeCheckBox)object);
    }

    @Override
    public void set(Object object, Object value)
    {
        setArrowTimeBoxed((LeCheckBox)object, (Float) value);
    }
}
