/*
 * Receives the HTTP outcome for its owning a instance. A failure reaches a.access$6700 with -3 for
 * NETWORK_ERROR and 1 for any other error. A success stores the body in owner.h and runs owner.f
 * directly when owner.a() is true; otherwise it posts a Runnable to owner.g.
 */
package com.baidu.platform.comjni.map.cloud;

import com.baidu.mapapi.http.HttpClient;

class CloudResultCallback extends HttpClient.ProtoResultCallback {
 
    CloudResultCallback(a owner) {
       super();
       this.owner = owner;
    }
 
    @Override
    public void onFailed(HttpClient.HttpStateError error) {
       a target;
       int code;
       if(error == HttpClient.HttpStateError.NETWORK_ERROR) {
          code = -3;
          target = this.owner;
       } else {
          code = 1;
          target = this.owner;
       }
 
       a.access$6700(target, code);
    }
 
    @Override
    public void onSuccess(final String result) {
       this.owner.h = result;
       if(this.owner.a()) {
          this.owner.f(result);
       } else {
          this.owner.g.post(new Runnable() {
             public void run() {
                CloudResultCallback.this.owner.f(result);
             }
          });
       }
 
    }
 
    final a owner;
 }
