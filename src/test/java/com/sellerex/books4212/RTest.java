/*
 * Uses reflection over R's nested classes to check every constant: each id has package byte 0x7f,
 * no id repeats anywhere in R, and each nested class uses one type byte that no other nested class
 * uses.
 */
package com.sellerex.books4212;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void eachNestedClassHoldsDistinctIdsOfOneTypeInTheAppPackage() throws Exception {
        Set<Integer> types = new HashSet<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> nested : R.class.getDeclaredClasses()) {
            Set<Integer> typesHere = new HashSet<>();
            for (Field field : nested.getDeclaredFields()) {
                // getInt(null) reads a static int field, so it throws for an instance or non-int
                // field.
                int id = field.getInt(null);
                String name = nested.getSimpleName() + "." + field.getName();
                assertEquals(name + " outside the app's package", 0x7f, id >>> 24);
                assertTrue(name + " repeats an id", ids.add(id));
                // Bits 16–23 hold the type byte, so 0x7f030001 gives 0x03.
                typesHere.add((id >> 16) & 0xff);
            }
            assertEquals(nested.getSimpleName() + " mixes type bytes", 1, typesHere.size());
            // typesHere holds exactly one byte here, so addAll returns false only when an earlier
            // nested class already claimed it.
            assertTrue(nested.getSimpleName() + " shares a type byte", types.addAll(typesHere));
        }
    }
}
