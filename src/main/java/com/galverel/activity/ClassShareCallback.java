package com.galverel.activity;

class ClassShareCallback implements com.b.a.a.a.h {

    final ClassDetialActivity activity;

    ClassShareCallback(ClassDetialActivity cda) {

        activity = cda;
    }

    @Override
    public void a(String response) {

    }

    @Override
    public void a(com.b.a.a.j e) {

        e.printStackTrace();
    }

}
