/*
 * Turns Java-serialized bytes back into an object, refusing any class whose name is not on a fixed
 * list. The resolveClass override runs for each class descriptor met in the stream, nested ones
 * included, before that class is loaded.
 */
package com.mirinix.hyprandroidcommon.authenticator.des;

import android.content.Context;

import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.fidomodel.data.AppRegistration;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reads a serialized list of app registrations, resolving only the classes such a list holds.
 */
public class HyprCustomDeserializer {

    /**
     * Names are matched exactly, so a subclass of these or another list type is refused.
     */
    private static final List<String> ALLOWED = Arrays.asList(ArrayList.class.getName(), String.class.getName(),
            AppRegistration.class.getName(), BaseJsonObject.class.getName());

    public Object deserializeListAppRegistrations(@NonNull Context context, @NonNull byte[] bytes) throws IOException, ClassNotFoundException {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes)) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                if (!ALLOWED.contains(desc.getName())) {
                    // InvalidClassException is an IOException, so readObject fails with it and
                    // try-with-resources still closes the stream.
                    throw new InvalidClassException(desc.getName(), "not part of an app registration list");
                }
                return super.resolveClass(desc);
            }
        }) {
            return in.readObject();
        }
    }
}
