package com.google.common.primitives;

/**
 * Base of the kit's tasks (app.task2.CompletableTask) as the code reaches it under this R8 name;
 * the completion listeners receive the task as this type.
 */
public abstract class b_2 {
}
