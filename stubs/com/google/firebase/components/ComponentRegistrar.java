package com.google.firebase.components;

import java.util.List;

/** Stand-in for Firebase's ComponentRegistrar: the components it registers. */
public interface ComponentRegistrar {
    List<f2.a_2> getComponents();
}
