/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.obdania.community.Joker.model.entiy;

public class Cuizu {
}
