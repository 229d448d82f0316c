/*
 * fastjson ObjectSerializer that logs each value with its field name through KLog before writing
 * it as a number.
 */
package com.obdania.baselibrary.bean;

import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;
import com.socks.library.KLog;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * ModelValueSerializer: writes a Float value, or -1 when the value is null
 */
public class ModelValueSerializer implements ObjectSerializer {
    @Override
    public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException {
        KLog.d("ModelValueSerializer", String.valueOf(object) + "fieldName--->" + fieldName);
        Float floatValue = 0f;
        if (object == null) {
            floatValue = -1f;
        } else {
            // A value that is not a Float fails this cast with ClassCastException, so this
            // serializer suits Float fields only.
            floatValue = (Float) object;
        }
        serializer.write(floatValue);
    }
}
