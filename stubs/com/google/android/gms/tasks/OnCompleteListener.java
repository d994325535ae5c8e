// Stand-in for Play services' OnCompleteListener (its AARs don't resolve under Maven here).
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> { void onComplete(Task<T> task); }
