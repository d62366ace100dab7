/*
 * Adapts a LeCheckBox to the android.util.Property API with Integer values: reads return field t,
 * and writes go to setDynimacRadius. The untyped get and set cast their arguments and pass them to
 * the typed methods, so any other object type throws ClassCastException.
 */
package com.letv.shared.widget;

import android.util.Property;

final class RadiusProperty extends Property
{

    RadiusProperty(Class integerClazz, String radiusClazz)
    {
        super(integerClazz, radiusClazz);
    }

    public Integer getRadius(LeCheckBox arrowCheckBox) {
        return arrowCheckBox.t;
    }

    public void setRadius(LeCheckBox arrowCheckBox, int choiceMarkRadius) {
        arrowCheckBox.setDynimacRadius(choiceMarkRadius);
    }

    public final void setRadiusBoxed(LeCheckBox checkBox, Integer choiceMarkRadius){
        // A null Integer throws NullPointerException when it is unboxed.
        setRadius(checkBox, choiceMarkRadius.intValue());
    }

    @Override
    public Object get(Object object){
        return getRadius((LeCheckBox)object);
    }

    @Override
    public void set(Object object, Object value){
        setRadiusBoxed((LeCheckBox) object, (Integer) value);
    }

}
