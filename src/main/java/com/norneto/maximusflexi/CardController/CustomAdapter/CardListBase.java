/*
 * Empty abstract class with no members, holding no state or behaviour.
 */
package com.norneto.maximusflexi.CardController.CustomAdapter;

public abstract class CardListBase {}
