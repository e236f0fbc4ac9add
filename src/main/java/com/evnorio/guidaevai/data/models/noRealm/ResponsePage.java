package com.evnorio.guidaevai.data.models.noRealm;

public class ResponsePage<T> {
    public T results;
    public int count;
    public String next;
    public String previous;
}
