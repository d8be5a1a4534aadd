/*
 * Declares an empty class with no fields or methods to inherit.
 */
package com.zalvazo.wenwan.entity.query;

public class BaseQuery {
}
