package unnamed;

import java.util.Arrays;

/**
 * A map of variables to their values in a linear equation, kept as a linked list over arrays.
 * New entries are linked in after the last entry with a smaller variable id.
 */
public final class LinkedVariableMap implements LinearRow.Variables {
  public final LinearRow row;
  public final ComponentData system;

  /**
   * Entries live at the same index in the three parallel arrays. nextIndices links them, and -1
   * ends the list. head -1 means the map is empty.
   */
  public int size = 0;

  /**
   * A slot freed by remove holds id -1 and can be reused.
   */
  public int[] variableIds;
  // The index of the next map entry to be used when iterating through the map.
  public int[] nextIndices;
  public float[] values;
  public int capacity;
  public int head = -1;
  /**
   * tail is the highest slot handed out so far. isFull means every slot has been used once, so new
   * entries must take a freed slot or grow the arrays.
   */
  public int tail = -1;
  public boolean isFull;

  public LinkedVariableMap(LinearRow row, ComponentData cache) {
    // Starts with 8 slots and doubles on growth: 8, 16, 32.
    capacity = 8;
    isFull = false;
    variableIds = new int[capacity];
    nextIndices = new int[capacity];
    values = new float[capacity];
    this.row = row;
    this.system = cache;
  }

  @Override
  public void add(RowVariable variable, float value, boolean removeFromDefinition) {
    // Values within 0.001 of zero are ignored
    if (!(value > -0.001F) || !(value < 0.001F)) {
      // The first entry of an empty map always goes into slot 0.
      if (head == -1) {
        head = 0;
        values[head] = value;
        variableIds[head] = variable.id;
        nextIndices[head] = -1;
        variable.usageCount++;
        variable.addToRow(row);
        size++;
        if (!isFull) {
          tail++;
          if (tail >= variableIds.length) {
            isFull = true;
            tail = variableIds.length - 1;
          }
        }
        return;
      }

      int current = head;
      int previous = -1;
      // The walk stops after size entries even if the links continue.
      for (int i = 0; current != -1 && i < size; i++) {
        if (variableIds[current] == variable.id) {
          // The entry already exists
          float newValue = values[current] + value;
          // A sum near zero unlinks the entry; for example 0.5 + -0.4995 = 0.0005 is removed.
          if (newValue > -0.001F && newValue < 0.001F) {
            newValue = 0;
          }
          values[current] = newValue;
          if (newValue == 0) {
            if (current == head) {
              head = nextIndices[current];
            } else {
              nextIndices[previous] = nextIndices[current];
            }
            if (removeFromDefinition) {
              variable.removeFromRow(row);
            }
            // When the arrays are full, the freed slot becomes tail so the next insert can reuse
            // it.
            if (isFull) {
              tail = current;
            }
            variable.usageCount--;
            size--;
          }
          return;
        }
        // The list is kept in ascending id order, so previous ends at the last smaller id and the
        // new entry is linked right after it.
        if (variableIds[current] < variable.id) {
          previous = current;
        }
        current = nextIndices[current];
      }
      // Not full: take the next unused slot, tail + 1. Full: take tail if it is free, otherwise
      // use the capacity to mean that no slot was found.
      int id = isFull ? (variableIds[tail] != -1 ? variableIds.length : tail) : tail + 1;
      // The arrays are scanned for a free slot only when fewer entries than slots are in use.
      if (id >= variableIds.length && size < variableIds.length) {
        // If there's space in the middle, we can find that
        for (int i = 0; i < variableIds.length; i++) {
          if (variableIds[i] == -1) {
            id = i;
            break;
          }
        }
      }

      // When 8 slots are all in use, the arrays grow to 16, the entry goes into slot 8, and tail
      // moves from 7 to 8.
      if (id >= variableIds.length) {
        // In the middle there were no slots so we need to expand the linked list
        id = variableIds.length;
        capacity *= 2;
        isFull = false;
        tail = id - 1;
        values = Arrays.copyOf(values, capacity);
        variableIds = Arrays.copyOf(variableIds, capacity);
        nextIndices = Arrays.copyOf(nextIndices, capacity);
      }

      variableIds[id] = variable.id;
      values[id] = value;
      if (previous != -1) {
        nextIndices[id] = nextIndices[previous];
        nextIndices[previous] = id;
      } else {
        nextIndices[id] = head;
        head = id;
      }

      variable.usageCount++;
      variable.addToRow(row);
      size++;
      if (!isFull) {
        tail++;
      }
      // Clamps tail to the last slot and marks the arrays full once every slot has been handed
      // out.
      if (tail >= variableIds.length) {
        isFull = true;
        tail = variableIds.length - 1;
      }
    }
  }

  @Override
  public float remove(RowVariable variable, boolean removeFromDefinition) {
    if (head == -1) {
      return 0;
    }

    int current = head;
    int previous = -1;
    for (int i = 0; current != -1 && i < size; i++) {
      if (variableIds[current] == variable.id) {
        // Found the variable, remove it.
        if (current == head) {
          head = nextIndices[current];
        } else {
          nextIndices[previous] = nextIndices[current];
        }
        if (removeFromDefinition) {
          variable.removeFromRow(row);
        }
        variable.usageCount--;
        size--;
        // Marks the slot free for the free-slot scan in add and put.
        variableIds[current] = -1;
        if (isFull) {
          tail = current;
        }
        return values[current];
      }
      previous = current;
      current = nextIndices[current];
    }
    return 0;
  }

  @Override
  public void divideByAmount(float amount) {
    // Nothing checks for zero; dividing by 0 yields infinite or NaN values.
    int current = head;
    for (int i = 0; current != -1 && i < size; i++) {
      values[current] /= amount;
      current = nextIndices[current];
    }
  }

  /**
   * Checks if a variable is in the row
   *
   * @param v the variable
   * @return true if the variable is part of the row
   */
  @Override
  public boolean containsVariable(RowVariable v) {
    if (head == -1) {
      return false;
    }
    int current = head;
    for (int i = 0; current != -1 && i < size; i++) {
      if (variableIds[current] == v.id) {
        return true;
      }
      current = nextIndices[current];
    }
    return false;
  }

  @Override
  public void clear() {
    int current = head;
    for (int i = 0; current != -1 && i < size; i++) {
      // Ids must index system.items. Only links and counters are reset; the old array contents
      // stay until slots are handed out again from 0.
      RowVariable variable = ((RowVariable[]) system.items)[variableIds[current]];
      if (variable != null) {
        variable.removeFromRow(row);
      }
      current = nextIndices[current];
    }
    head = -1;
    tail = -1;
    isFull = false;
    size = 0;
  }

  /**
   * Returns the number of elements in this map.
   *
   * @return the number of elements in this map
   */
  @Override
  public int getSize() {
    return size;
  }

  /**
   * Returns the variable associated with the index
   *
   * @param index the index of the element in the map
   * @return the variable in the map
   */
  @Override
  public RowVariable getVariableAt(int index) {
    // Walks index + 1 entries; an index of size or more returns null.
    int current = head;
    for (int i = 0; current != -1 && i < size; i++) {
      if (i == index) {
        return ((RowVariable[]) system.items)[variableIds[current]];
      }
      current = nextIndices[current];
    }
    return null;
  }

  /**
   * Returns the value associated with the index
   *
   * @param index the index of the element in the map
   * @return the value in the map
   */
  @Override
  public float getValueAt(int index) {
    int current = head;
    for (int i = 0; current != -1 && i < size; i++) {
      if (i == index) {
        return values[current];
      }
      current = nextIndices[current];
    }
    return 0;
  }

  /** Reverses the sign of each coefficient in the linear equation */
  @Override
  public void negate() {
    int current = head;
    for (int i = 0; current != -1 && i < size; i++) {
      values[current] *= -1;
      current = nextIndices[current];
    }
  }

  /** Replaces the definition's variable in this row by the definition's other variables */
  @Override
  public float updateFromRow(LinearRow definition, boolean removeFromDefinition) {
    // If this row holds 2 for the definition's variable and the definition holds y:3 and z:1, then
    // 6 is added to y and 2 to z, and 2 is returned. An absent variable gives 0, so nothing is
    // added.
    float value = getVariableValue(definition.constant);
    remove(definition.constant, removeFromDefinition);
    LinearRow.Variables variables = definition.variables;
    int count = variables.getSize();
    for (int i = 0; i < count; i++) {
      RowVariable variable = variables.getVariableAt(i);
      float amount = variables.getVariableValue(variable);
      add(variable, value * amount, removeFromDefinition);
    }
    return value;
  }

  /**
   * Get the value of the variable
   *
   * @param v the variable we want the value
   * @return the value of the variable in the equation or 0
   */
  @Override
  public float getVariableValue(RowVariable v) {
    if (head == -1) {
      return 0;
    }
    int current = head;
    for (int i = 0; current != -1 && i < size; i++) {
      if (variableIds[current] == v.id) {
        return values[current];
      }
      current = nextIndices[current];
    }
    return 0;
  }

  @Override
  public void put(RowVariable variable, float value) {
    // Only an exact 0 removes the entry. Unlike add, tiny non-zero values are stored.
    if (value == 0) {
      remove(variable, true);
      return;
    }
    if (head == -1) {
      head = 0;
      values[head] = value;
      variableIds[head] = variable.id;
      nextIndices[head] = -1;
      variable.usageCount++;
      variable.addToRow(row);
      size++;
      if (!isFull) {
        tail++;
        if (tail >= variableIds.length) {
          isFull = true;
          tail = variableIds.length - 1;
        }
      }
      return;
    }

    int current = head;
    int previous = -1;

    for (int i = 0; current != -1 && i < size; i++) {
      if (variableIds[current] == variable.id) {
        // The entry already exists
        values[current] = value;
        return;
      }
      if (variableIds[current] < variable.id) {
        previous = current;
      }
      current = nextIndices[current];
    }
    int id = isFull ? (variableIds[tail] != -1 ? variableIds.length : tail) : tail + 1;
    if (id >= variableIds.length && size < variableIds.length) {
      // If there's space in the middle, we can find that
      for (int i = 0; i < variableIds.length; i++) {
        if (variableIds[i] == -1) {
          id = i;
          break;
        }
      }
    }

    if (id >= variableIds.length) {
      // In the middle there were no slots so we need to expand the linked list
      id = variableIds.length;
      capacity *= 2;
      isFull = false;
      tail = id - 1;
      values = Arrays.copyOf(values, capacity);
      variableIds = Arrays.copyOf(variableIds, capacity);
      nextIndices = Arrays.copyOf(nextIndices, capacity);
    }

    variableIds[id] = variable.id;
    values[id] = value;
    if (previous != -1) {
      nextIndices[id] = nextIndices[previous];
      nextIndices[previous] = id;
    } else {
      nextIndices[id] = head;
      head = id;
    }

    variable.usageCount++;
    variable.addToRow(row);
    size++;
    if (!isFull) {
      tail++;
    }
    // Unlike add, put also marks the arrays full once size reaches the capacity.
    if (size >= variableIds.length) {
      isFull = true;
    }

    // An extra sanity check
    if (tail >= variableIds.length) {
      isFull = true;
      tail = variableIds.length - 1;
    }
  }

  @Override
  public String toString() {
    String result = "";

    int current = head;
    for (int i = 0; current != -1 && i < size; i++) {
      // Each entry prints as " -> value : variable"; an empty map gives "".
      result += " -> ";
      result += values[current] + " : ";
      result += ((RowVariable[]) system.items)[variableIds[current]];
      current = nextIndices[current];
    }

    return result;
  }
}
