// Replacement for the maker's hostedutils library, which no registry serves: only the member
// that healthcore calls, written from its caller, serializing with Jackson.
package com.elverel.hostedutils;

import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.json.JsonMapper;

/**
 * This class converts objects to JSON text.
 */
public final class JsonHelper {
    // Non-public getters are detected too, so classes that expose their state only to their own
    // package are serialized from those getters. Reflection gives methods in no fixed order, so the
    // properties are sorted by name to keep the JSON text the same from run to run.
    private static final ObjectMapper MAPPER = JsonMapper.builder()
            .visibility(PropertyAccessor.GETTER, Visibility.NON_PRIVATE)
            .enable(MapperFeature.SORT_PROPERTIES_ALPHABETICALLY).build();

    /**
     * Returns the JSON representation of the given object.
     * 
     * @param object
     *            the object to serialize.
     * @return the JSON text.
     * @throws IllegalStateException
     *             if the object can't be serialized.
     */
    public static String objectToJsonString(Object object) {
        try {
            return MAPPER.writeValueAsString(object);
        } catch (JsonProcessingException e) {
            throw new IllegalStateException(String.format("Failed to serialize %s to JSON", object.getClass()), e);
        }
    }

    private JsonHelper() {
    }
}
