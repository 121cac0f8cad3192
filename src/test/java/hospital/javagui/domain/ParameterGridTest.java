/*
 * Builds ParameterGrid objects for built-in model 1 and for a user model saved under
 * UserDefModels, calling configure with a method index first. It checks the headers and rows that
 * configure produces, and the locked cells, which are strings written as "row.column". It also
 * checks that ModelLoader.loadModelSection returns false for a project file that has only a [PK
 * Model] section.
 */
package hospital.javagui.domain;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

/** Extra columns per method and the cells a built-in or user model locks. */
public class ParameterGridTest {
  @Test
  public void methodAddsItsTwoColumnsAndShiftsToFromAndLineName() {
    ParameterGrid grid = new ParameterGrid(1, false);
    // Method 0 gives seven columns. Method 1 puts Error Type and Error Factor at columns 4 and 5,
    // which shifts To to column 6, and row 2's error cells are blank.
    grid.configure(0, 1);
    assertEquals(7, grid.getHeaders().length);
    grid.configure(1, 1);
    assertEquals(Arrays.asList("Error Type", "Error Factor", "To"), Arrays.asList(grid.getHeaders()).subList(4, 7));
    assertArrayEquals(new String[] {"18", "V", "10", "1", "", "", "1", "1", "Cp"}, grid.getRows()[2]);
    grid.configure(2, 1);
    assertEquals(Arrays.asList("Mean", "SD"), Arrays.asList(grid.getHeaders()).subList(4, 6));
  }

  @Test
  public void lockedCellsLeaveInitialValuesAndAdjustableErrorsOpen() throws Exception {
    ParameterGrid grid = new ParameterGrid(1, false);
    grid.configure(0, 1);
    Vector cells = grid.getLockedCells();
    // Under method 0, every cell checked in row 1 is locked except column 2, the initial value.
    assertTrue(cells.containsAll(Arrays.asList("1.0", "1.1", "1.3", "1.4", "1.5", "1.6")));
    assertFalse(cells.contains("1.2"));
    grid.configure(1, 1);
    cells = grid.getLockedCells();
    // Under method 1, row 0 locks its error cells and columns 6 and 8, while row 1 leaves columns
    // 4 and 5 open.
    assertTrue("fixed rows lock their error cells", cells.containsAll(Arrays.asList("0.4", "0.5", "0.6", "0.8")));
    assertFalse(cells.contains("1.4") || cells.contains("1.5"));

    // The user model file is written under the working directory, and the ParameterGrid built from
    // the label "GridUser" reads that file.
    ModelWriter.writeModel(System.getProperty("user.dir") + "/UserDefModels/GridUser.txt", "userdef", userModel());
    ParameterGrid user = new ParameterGrid("GridUser");
    user.configure(1, 2);
    // Only the blank first row's Error Type and Error Factor cells are locked.
    assertEquals(Arrays.asList("0.4", "0.5"), user.getLockedCells());
  }

  @Test
  public void aProjectFileWithoutTheModelSectionLoadsNothing() throws Exception {
    File file = new File("NoSection.prj");
    Files.write(file.toPath(), "[PK Model]\nModel1 = 1\n".getBytes());
    assertFalse(new ModelLoader().loadModelSection(file.getAbsolutePath(), 1));
  }

  static DosingTableModel userModel() {
    // Row 0 is fully blank, and row 1 is an adjustable type-2 parameter named k.
    DosingTableModel model = new DosingTableModel(new Object[][] {{"", "", "", "", "", "", "", "", ""}, {"2", "k", "1", "1", "", "", "0", "1", ""}},
        BoomerInputWriterTest.SIMULATION);
    model.setLabel("GridUser");
    return model;
  }
}
