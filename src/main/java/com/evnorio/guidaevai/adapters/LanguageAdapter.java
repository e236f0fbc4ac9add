/*
 * Declares the public class LanguageAdapter, which has no members.
 */
package com.evnorio.guidaevai.adapters;

public class LanguageAdapter {}
