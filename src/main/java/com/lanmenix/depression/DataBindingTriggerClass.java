/*
 * Empty public class with no fields, methods or behavior.
 */
package com.lanmenix.depression;

public class DataBindingTriggerClass { }
