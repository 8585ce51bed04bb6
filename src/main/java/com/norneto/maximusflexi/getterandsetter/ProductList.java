package com.norneto.maximusflexi.getterandsetter;

/**
 * Product entry type of the List&lt;ProductList&gt; fields kept by the feedback, insurance and
 * request-money screens. No code puts anything into those lists, so the class has no members.
 */
public class ProductList {
}
