package com.telsavex;

/**
 * Holds no members. It is final, so it cannot be subclassed.
 */
public final class PickerUtils {
}
