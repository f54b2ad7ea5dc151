package rest;

import org.json.JSONObject;

/**
 * Written from its caller (com/unity/udp/udpsandbox/StoreClient.A): makes a model of the class from
 * a JSON answer, its public fields set from the object's fields of the same names; a class that
 * can't be made (abstract, no public constructor) gives null.
 */
public final class JsonModel {
    public static Object fromJson(Class<?> type, JSONObject json) {
        Object model;
        try {
            model = type.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
        for (java.lang.reflect.Field field : type.getFields()) {
            if (json.has(field.getName())) {
                try {
                    field.set(model, json.get(field.getName()));
                } catch (Exception ignored) {
                }
            }
        }
        return model;
    }
}
