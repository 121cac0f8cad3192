/*
 * Writes batch input files through BoomerInputWriter from a small parameter table, a single "Cp"
 * data line and fixed options, then reads each file back as lines. Positions are checked against
 * the title line, "T from Boomer (with JGuiB v3.0)": options come just before it and data starts
 * two lines after it. NORMAL and SIMULATION hold the column headers for the normal and simulation
 * methods, and the other domain tests reuse them.
 */
package hospital.javagui.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import hospital.javagui.RowEditorPanel;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import org.junit.Test;

/** Rules of the batch input: record order, mode-dependent lines, dependence, blank data rows. */
public class BoomerInputWriterTest {
  static final String[] NORMAL = {"Type", "Parameter Name", "Initial Value", "(0)Fix,(1)Adjust,(2)SD,(3)DD", "To", "From", "Line Name"};
  static final String[] SIMULATION = {"Type", "Parameter Name", "Initial Value", "(0)Fix,(1)Adjust,(2)SD,(3)DD", "Error Type", "Error Factor", "To", "From", "Line Name"};

  static DosingTableModel table(String[] headers, String[]... rows) {
    DosingTableModel table = new DosingTableModel(null, headers);
    for (String[] row : rows) {
      table.addRow(row);
    }
    return table;
  }

  /**
   * PC and AE are empty strings, and the expected line lists show no line for either of them.
   */
  static Hashtable<String, String> options() {
    Hashtable<String, String> options = new Hashtable<>();
    options.put("FA", "3");
    options.put("NI", "2");
    options.put("DC", new String("0.001"));
    options.put("PC", "");
    options.put("RE", new String("0.0456"));
    options.put("AE", "");
    return options;
  }

  static List<String> write(int mode, DosingTableModel table, RowEditorPanel line) throws Exception {
    // Each mode writes its own file in the working directory, which is overwritten on every run.
    File file = new File("writer-" + mode + ".BAT");
    new BoomerInputWriter(mode, file, "T", table, options(), new RowEditorPanel[] {line}).writeFile();
    return Files.readAllLines(file.toPath());
  }

  static RowEditorPanel line(int mode, String... xy) {
    // A new line in the given mode, whose table already has rows for the pairs that follow; pairs
    // are placed at row i/2, column i%2.
    RowEditorPanel line = new RowEditorPanel(mode, "Cp");
    for (int i = 0; i < xy.length; i++) {
      line.getData().table.setValueAt(xy[i], i / 2, i % 2);
    }
    return line;
  }

  @Test
  public void recordsFollowTypeOrderAndFittingLinesOnlyOutsideSimulation() throws Exception {
    DosingTableModel normal = table(NORMAL, new String[] {"1", "Dose", "100", "0", "1", "", ""},
        new String[] {"18", "V", "10", "1", "1", "1", "Cp"}, new String[] {"2", "kel", "0.1", "1", "0", "1", ""});
    List<String> lines = write(0, normal, line(0, "1", "10", "2", "9", "3", "8", "4", "7", "5", "6"));
    assertEquals("0", lines.get(1));
    // Records come out as kel, V, Dose (types 2, 18, 1), not in the table's row order.
    assertTrue(lines.indexOf("kel") < lines.indexOf("V") && lines.indexOf("V") < lines.indexOf("Dose"));
    int title = lines.indexOf("T from Boomer (with JGuiB v3.0)");
    // The five lines before the title are -1, then NI=2, RE=0.0456, FA=3 and DC=0.001.
    assertEquals(Arrays.asList("-1", "2", "0.0456", "3", "0.001"), lines.subList(title - 5, title));
    // Data is written one value per line as x then y, starting two lines after the title.
    assertEquals(Arrays.asList("1", "10", "2", "9"), lines.subList(title + 2, title + 6));

    lines = write(1, table(SIMULATION, new String[] {"18", "V", "10", "1", "0", "", "1", "1", "Cp"}), line(1, "1", "0"));
    assertEquals("4", lines.get(1));
    title = lines.indexOf("T from Boomer (with JGuiB v3.0)");
    // In mode 1 only -1, NI and RE come before the title.
    assertEquals("no FA, DC or PC lines in simulation", Arrays.asList("-1", "2", "0.0456"), lines.subList(title - 3, title));
  }

  @Test
  public void dependenceParameterIsWrittenAsSortedPositionOfItsRow() throws Exception {
    DosingTableModel normal = table(NORMAL, new String[] {"18", "V", "10", "1", "1", "1", "Cp"},
        new String[] {"2", "kel", "0.1", "2", "0", "1", ""}, new String[] {"2", "ka", "1", "1", "1", "2", ""});
    // Row 1 (kel, property 2) is linked to row 2 (ka). The assertion expects kel's record to end
    // with 2, which the test's name ties to ka's position after sorting.
    normal.setMappedValue(1, 2);
    List<String> lines = write(0, normal, line(0, "1", "10"));
    int kel = lines.indexOf("kel");
    assertEquals(Arrays.asList("kel", "0.1", "2", "2"), lines.subList(kel, kel + 4));
  }

  @Test
  public void bayesianSkipsBlankDataRows() throws Exception {
    String[] bayesian = {"Type", "Parameter Name", "Initial Value", "(0)Fix,(1)Adjust,(2)SD,(3)DD", "Mean", "SD", "To", "From", "Line Name"};
    RowEditorPanel line = line(2, "1", "10");
    // A blank row sits between (1,10) and (3,8). In mode 2 the output jumps from 10 to 3, followed
    // by -1.000.
    line.getData().table.addRow(new String[] {"", ""});
    line.getData().table.addRow(new String[] {"3", "8"});
    List<String> lines = write(2, table(bayesian, new String[] {"18", "V", "10", "1", "10", "2", "1", "1", "Cp"}), line);
    assertEquals("1", lines.get(1));
    int title = lines.indexOf("T from Boomer (with JGuiB v3.0)");
    assertEquals(Arrays.asList("1", "10", "3", "8", "-1.000"), lines.subList(title + 2, title + 7));
  }
}
