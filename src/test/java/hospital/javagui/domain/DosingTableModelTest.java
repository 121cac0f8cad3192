/*
 * Edits a DosingTableModel cell by cell and then calls onCellChanged with a matching
 * TableModelEvent, as a table listener would, because edit makes the model react only through that
 * call. It checks which cells each method locks or unlocks after property and error-type edits,
 * and that a model in mode 2 adds and renames rows for candidate types.
 */
package hospital.javagui.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.event.TableModelEvent;

import org.junit.Test;

/** Cell locking on property and error-type edits, and the candidate auto-fill of user models. */
public class DosingTableModelTest {
  static void edit(DosingTableModel model, int method, int row, int column, String value) {
    model.setValueAt(value, row, column);
    model.onCellChanged(method, new TableModelEvent(model, row, row, column));
  }

  @Test
  public void propertyAndErrorTypeEditsLockTheCellsAfterThem() {
    DosingTableModel model = new DosingTableModel(new Object[][] {{"2", "kel", "0.1", "0", "", "", "0", "1", ""}}, BoomerInputWriterTest.SIMULATION);
    model.lockCell(0, 4);
    model.lockCell(0, 5);
    // Under method 0, setting the property to 1 leaves the error cells locked. Under method 1, the
    // same edit opens both of them.
    edit(model, 0, 0, 3, "1");
    assertFalse("normal fitting keeps them locked", model.isCellEditable(0, 4));
    edit(model, 1, 0, 3, "1");
    assertTrue(model.isCellEditable(0, 4));
    assertTrue(model.isCellEditable(0, 5));
    edit(model, 1, 0, 5, "0.2");
    // Error type 0 locks the error factor and clears its 0.2, and error type 2 opens it again.
    edit(model, 1, 0, 4, "0");
    assertFalse(model.isCellEditable(0, 5));
    assertEquals("", model.getValueAt(0, 5));
    edit(model, 1, 0, 4, "2");
    assertTrue(model.isCellEditable(0, 5));
    edit(model, 1, 0, 4, "3");
    // Property 2 locks the error type cell and clears the 3 that was in it.
    edit(model, 1, 0, 3, "2");
    assertFalse(model.isCellEditable(0, 4));
    assertEquals("", model.getValueAt(0, 4));
  }

  @Test
  public void candidateTypesFillTheirParameterRowsInUserModels() {
    DosingTableModel model = new DosingTableModel(new Object[][] {{"", "", "", "", "", "", ""}}, BoomerInputWriterTest.NORMAL);
    // Type 8 adds no rows while the model is in its default mode. After setMode(2), it grows to
    // three rows, and row 2 gets Type 10, LagTime.
    edit(model, 0, 0, 0, "8");
    assertEquals("built-in models take no auto-fill", 1, model.getRowCount());
    model.setMode(2);
    edit(model, 0, 0, 0, "8");
    assertEquals(3, model.getRowCount());
    assertEquals("10", model.getValueAt(2, 0));
    assertEquals("LagTime", model.getValueAt(2, 1));
    // Renaming the first row to "Pre-exp 2" carries its trailing 2 to the added rows: Lambda2 and
    // LagTime2.
    edit(model, 0, 0, 1, "Pre-exp 2");
    assertEquals("Lambda2", model.getValueAt(1, 1));
    assertEquals("LagTime2", model.getValueAt(2, 1));
  }
}
