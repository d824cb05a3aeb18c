// Stand-in for EasyHttp's ResponseClass (com.hjq.http.model): carries the result type of execute().
package com.hjq.http.model;

public abstract class ResponseClass<T> {
}
