package edu.belsavel.tina.util

// One switch shared by the whole program, on at start.
public class TinaConstraintPriorities {
  static boolean batchPriorities = true

  public static void disableBatchPriorities() {
    batchPriorities = false
  }

  public static void enableBatchPriorities() {
    batchPriorities = true
  }
}
