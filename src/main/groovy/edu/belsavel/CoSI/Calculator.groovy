package edu.belsavel.CoSI

// Works out a value each time it is asked.
public interface Calculator {
  def calculate()
}
