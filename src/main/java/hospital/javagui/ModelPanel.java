/*
 * Lays out a Swing panel where the user picks an analysis method, builds a parameter table from a
 * built-in or user-defined model, edits it in a JTable and keeps up to four tables in project
 * slots. Selecting a list entry calls loadModel, which fills a fresh DosingTableModel from a
 * ParameterGrid and shows it; addModel stores that same object in the first free slot, and a slot
 * button puts it back in the table. The field model, the table's model and the models array are
 * shared state kept in step, with tableListener routing edits to onTableChanged. validateModels
 * checks the slots; saveSettings and restoreSettings carry the method and slots out and in.
 */
package hospital.javagui;

import hospital.javagui.domain.BoomerFileReader;
import hospital.javagui.domain.BoomerSettings;
import hospital.javagui.domain.DosingTableModel;
import hospital.javagui.domain.ModelLoader;
import hospital.javagui.domain.ParameterGrid;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.JTableHeader;

/**
 * Two ButtonGroups split the radio buttons by role, and addModel and restoreSettings disable the
 * three method buttons once they have run.
 */
public final class ModelPanel extends JPanel {
  /**
   * Holds normalFittingButton, simulationButton and bayesianButton, so at most one analysis method
   * is selected at a time; getAnalysisType reads this choice.
   */
  ButtonGroup modelGroup;
  /**
   * Holds builtInButton and userDefinedButton; fromItemListener swaps the visible list, the helper
   * buttons and the note area between the two sources.
   */
  ButtonGroup typeGroup;
  /**
   * Copies the note text into the tag of whatever model the table currently shows. Code that sets
   * noteArea text itself detaches this listener first, so placeholder text or another model's note
   * is not written into the wrong tag.
   */
  DocumentListener noteListener;

  JButton removeModelButton;
  JButton addModelButton;
  /**
   * Four slot buttons; button m shows and selects models[m]. Their text doubles as the model name
   * in validateModels messages and becomes the stored model's label in addModel.
   */
  JButton[] modelButtons;
  JButton saveAsButton;
  JButton newModelButton;
  JButton helpButton;
  JButton removeLineButton;
  JButton saveModelButton;
  /**
   * Lists built-in models by name; its selected index goes to ParameterGrid and into the preview
   * image file names, so the list order must match those numbered resources.
   */
  JComboBox builtInModelBox;
  JComboBox userModelBox;
  /**
   * One reused window for showPreview; its content is cleared and refilled on each call.
   */
  JFrame previewFrame;
  JLabel methodLabel;
  JLabel previewLabel;
  JLabel parameterTabLabel;
  JLabel modelToolbarLabel;
  JMenuItem normalFittingItem;
  JMenuItem simulationItem;
  JMenuItem bayesianItem;
  JMenuItem multiDoseItem;
  /**
   * Replaced by a new ImagePanel on each built-in selection; the old one is removed from this
   * panel first, so only one image is shown.
   */
  JPanel imagePanel;
  JPopupMenu helpMenu;
  JRadioButton bayesianButton;
  JRadioButton builtInButton;
  JRadioButton normalFittingButton;
  JRadioButton simulationButton;
  JRadioButton userDefinedButton;
  JScrollPane tableScrollPane;
  JScrollPane noteScrollPane;
  /**
   * The model shown in the table. It is the same object as a slot in models only after addModel
   * or onModelSelected. removeModel finds the slot by reference, so a freshly loaded
   * model matches no slot.
   */
  DosingTableModel model;
  JTable table;
  JTextArea noteArea;
  /**
   * Spec of the last loadModel call; createUserModel reads its header count to size the blank rows
   * it appends.
   */
  private ParameterGrid currentSpec;
  /**
   * Owning frame; removeModel uses its dataPanel to clear the flag of a freed slot.
   */
  MainFrame mainApp;
  /**
   * Four project slots matching modelButtons by index; null marks a free slot. saveSettings and
   * restoreSettings map index m to the settings slot m + 1.
   */
  DosingTableModel[] models;


  /**
   * Every component is created here before initComponents configures and wires them, since the
   * listeners set up there refer to these fields. An exception from initComponents is printed and
   * swallowed, so the panel can be left only partly set up.
   */
  public ModelPanel(final MainFrame mainApp) {
     // The fixed size of four matches the four slot buttons and the k == 4 test in addModel.
     models = new DosingTableModel[4];
      // An empty model keeps both the table and the model field non-null before any model is
      // loaded.
      model = new DosingTableModel();
      table = new JTable(model);
      imagePanel = new JPanel();
      modelButtons = new JButton[] {new JButton(), new JButton(), new JButton(), new JButton() };
      addModelButton = new JButton();
      removeModelButton = new JButton();
      builtInModelBox = new JComboBox();
      typeGroup = new ButtonGroup();
      builtInButton = new JRadioButton();
      userDefinedButton = new JRadioButton();
      tableScrollPane = new JScrollPane(table);
      userModelBox = new JComboBox();
      helpButton = new JButton();
      methodLabel = new JLabel();
      modelGroup = new ButtonGroup();
      simulationButton = new JRadioButton();
      normalFittingButton = new JRadioButton();
      previewFrame = new JFrame();
      newModelButton = new JButton();
      bayesianButton = new JRadioButton();
      saveAsButton = new JButton();
      parameterTabLabel = new JLabel();
      modelToolbarLabel = new JLabel();
      previewLabel = new JLabel();
      noteScrollPane = new JScrollPane();
      noteArea = new JTextArea();
      removeLineButton = new JButton();
      helpMenu = new JPopupMenu();
      normalFittingItem = new JMenuItem();
      simulationItem = new JMenuItem();
      bayesianItem = new JMenuItem();
      multiDoseItem = new JMenuItem();
      saveModelButton = new JButton();
      this.mainApp = mainApp;

    try {
      initComponents();
    }catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Passes the edits of every model this panel has shown to onTableChanged.
   */
  private final TableModelListener tableListener = new TableModelListener() {
                             public final void tableChanged(TableModelEvent e) {
                               onTableChanged(e);
                             }
                           };

  /**
   * Called after each setModel, so that edits on the newly shown model reach onTableChanged. A
   * model shown again keeps the one listener.
   */
  private void addTableListener() {
    // Removing before adding makes the call repeatable, so onTableChanged and its
    // dependence-parameter prompt run once per edit rather than once per time the model was shown.
    model.removeTableModelListener(tableListener);
    model.addTableModelListener(tableListener);
  }

  /**
   *
   * @param analysistype   0 = normal fitting, 1 = simulation, 2 = Bayesian
   * @param builtinOrUser  1 = selected built-in model, 0 = new user's model, otherwise the selected user's model
   */
  final void loadModel(int analysistype, int builtinOrUser) {
    // A fresh model is built on every call, so loading never alters an object already stored in a
    // slot until addModel stores this one.
    model = new DosingTableModel();
    table.setModel(model);
    if (builtinOrUser == 1){

      // For a built-in model the spec comes from the list index plus a flag that is true only for
      // Bayesian analysis; mode 1 tells addModel and onModelSelected to treat it as built-in.
      currentSpec = new ParameterGrid(builtInModelBox.getSelectedIndex(),analysistype == 2);
      currentSpec.configure(analysistype, 1);
      model.setMode(1);
      model.setLabel(builtInModelBox.getSelectedItem().toString());
    }else {
      // builtinOrUser 0 loads the spec named "_Default" as the template for a new model, and any
      // other value loads the selected user model by name; mode 2 makes addModel write the model
      // through initialize.
      String modelname = (builtinOrUser == 0) ? "_Default" : userModelBox.getSelectedItem().toString();
      currentSpec = new ParameterGrid(modelname);
      currentSpec.configure(analysistype, 2);
      model.setMode(2);
      model.setLabel(modelname);
    }

//---add column--------------------------------------------------------------------------------------------
    for (int i = 0; i < currentSpec.getHeaders().length; i++) {
      model.addColumn(currentSpec.getHeaders()[i]);
    }
//-----add row --------------------------------------------------------------------------------
    for (int i = 0; i < currentSpec.getRows().length; i++) {
      model.addRow(currentSpec.getRows()[i]);
    }
//------lock all cells-----------------------------------------------
    model.setLockedCells(currentSpec.getLockedCells());
//-------set the dependence parameter of each SD row-----
    String[] pairs = currentSpec.getDependencePairs();

    if (pairs != null) {
      for (int i = 0; i < pairs.length - 1; i += 2) {
        model.setMappedValue(Integer.parseInt(pairs[i]), Integer.parseInt(pairs[i + 1]));
      }
    }
    // setModel rebuilds the table's columns and drops their widths and renderers, so both are set
    // again here after the columns exist.
    this.configureColumns();
    this.addTableListener();
    this.setColumnRenderers();
  }

  /**
   * Returns an empty string when every slot passes, otherwise newline-separated messages. It
   * returns early when no method is chosen, when all slots are empty, or after the first slot with
   * a blank in columns 0 to 3. Beyond that point, messages for every slot are collected before
   * returning. The checks read the stored slots, not the shown table.
   */
  public final String validateModels() {

    StringBuffer buf = new StringBuffer();

    if (getAnalysisType() == -1) {
      buf.append("Please complete \" PK/PD Modeling \" tab first!!");
      return buf.toString();
    }

    if ( (models[0] == null && models[1] == null && models[2] == null && models[3] == null)) {
      buf.append("At least one model has to be added!!");
      return buf.toString();
    }

    // Maps each "To" value to its line name across all four slots, so a dataline keeps one name
    // project-wide; e.g. a row with To "1" named "Cp" registers it, then To "1" named "Ce", or To
    // "2" named "Cp", in any later row is reported.
    Hashtable lines = new Hashtable();

    for (int m = 0; m < models.length; m++) {

      if (models[m] == null) {
        continue;
      }

      for (int i = 0; i < models[m].getRowCount(); i++) {

        // Only the first four columns must be filled; later columns may stay blank.
        for (int j = 0; j < 4; j++) {
//---Estimated has blank in initial value---------------------------------------------
          if (j == 2 && getAnalysisType() == 2
               && models[m].getValueAt(i, j + 1).toString().trim().equals("1")
               && models[m].getValueAt(i, j).toString().trim().equals("")) {
            // In Bayesian analysis, a row whose column 3 is "1" and whose column 2 is blank takes
            // column 4's value into column 2 before the blank test, e.g. column 4 "0.5" fills the
            // empty initial value. This writes into the stored model.
            models[m].setValueAt(models[m].getValueAt(i, j + 2), i, j);
          }
//------------------------------------------------------------------------------------------------------------
          if (models[m].getValueAt(i, j).toString().trim().equals("")) {
            buf.append(modelButtons[m].getText() + "'s row " +
                       (i + 1) + ", column " + (j + 1) +
                       " can't be blank!!" + System.getProperty("line.separator"));
          }
        }
      }

      // Blank cells end validation here, before the numeric parsing below, which needs filled
      // cells; messages for the remaining slots are then not gathered.
      if (!buf.toString().equals("")) {
        return buf.toString();
      }

      if (models[m] == null) {
        continue;
      }

      boolean t4 = false;
      boolean t5 = false;
      String par4 = null;
      String par5 = null;

      // Bayesian slots need at least one row and the others at least three, the same floors
      // removeLastRow keeps.
      if (getAnalysisType() == 2 && models[m].getRowCount() < 1) {
        buf.append(modelButtons[m].getText() +
                   " At least to give one parameter in Bayesian estimation!!" +
                   System.getProperty("line.separator"));

      }
      else if (getAnalysisType() != 2 && models[m].getRowCount() < 3) {
        buf.append(modelButtons[m].getText() + " has only " +
                   models[m].getRowCount() + "parameters!!" +
                   System.getProperty("line.separator"));
      }

      for (int i = 0; i < models[m].getRowCount(); i++) {

        // The blank check has already run. A Type that is not a number is reported below, and
        // the rest of the row's checks are skipped.
        int par;
        // The property column is found by its header text rather than a fixed position; its value
        // must be 0 to 3, which is checked further down.
        int est = Integer.parseInt(models[m].getValueAt(i,
            models[m].findColumn("(0)Fix,(1)Adjust,(2)SD,(3)DD")).toString().trim()); //(0)Fix,(1)Adjust,(2)SD,(3)DD
        // Line Name may be null, so it defaults to an empty string.
        String lineName = "";
        if (models[m].getValueAt(i,
                                 models[m].findColumn("Line Name")) != null) {
          lineName = models[m].getValueAt(i,
              models[m].findColumn("Line Name")).toString().trim();
        }
        String to = models[m].getValueAt(i,
                                         models[m].findColumn("To")).toString().trim(); //To
        String from = models[m].getValueAt(i,
                                           models[m].findColumn("From")).toString().trim(); //From

        try {
          // An integer outside 0 to 110, e.g. 111, is reported here, but the row's other checks
          // still run with that value.
          par = Integer.parseInt(models[m].getValueAt(i,
              models[m].findColumn("Type")).toString().trim()); //Type
          if (par < 0 || par > 110) {
            buf.append(modelButtons[m].getText() + "'s row" + (i + 1) +
                       " has wrong \"Parameter Type\"!!" +
                       System.getProperty("line.separator"));
          }
        }
        catch (NumberFormatException nfe) {
          buf.append(modelButtons[m].getText() + "'s row" + (i + 1) +
                     " has wrong \"Parameter Type\"!!" + System.getProperty("line.separator"));
          continue;
        }

        //--Error type----------
        if (models[m].findColumn("Error Type") >= 0 && est == 1) {
          try {
            int error = Integer.parseInt(models[m].getValueAt(i,
                models[m].findColumn("Error Type")).toString().trim());
            if (! (error == 0 || error == 1 || error == 2 || error == 3 || error == 4 || error == 5 || error == 6)) {
              buf.append(modelButtons[m].getText() + "'s row" + (i + 1) +
                         " has wrong \"Error Type\"!!" + System.getProperty("line.separator"));
            }
          }
          catch (Exception nfe) {
            buf.append(modelButtons[m].getText() + "'s row" + (i + 1) +
                       " has wrong \"Error Type\"!!" + System.getProperty("line.separator"));

          }
        }
        //----------------------------
        if (par == 10 || par == 0 || par == 110) {
          if (Float.parseFloat(models[m].getValueAt(i, 2).toString().trim()) < 0.0) {
            buf.append(modelButtons[m].getText() + "'s row" + (i + 1) +
                ", initial value must be greater than or equal to 0!!" + System.getProperty("line.separator"));
          }
        }
        else if (par == 102 || par == 106 || par == 109) {
          if (Float.parseFloat(models[m].getValueAt(i, 2).toString().trim()) > 100) {
            buf.append(modelButtons[m].getText() + "'s row" + (i + 1) +
                       ", Dosing Number must be less than or equal to 100!!" +
                       System.getProperty("line.separator"));
          }

        }
        else if (par == 2) {
          if (est != 2 && Float.parseFloat(models[m].getValueAt(i, 2).toString().trim()) <= 0.0) {
            buf.append(modelButtons[m].getText() + "'s row" + (i + 1) + " , initial value must be greater than 0!!" + System.getProperty("line.separator"));
          }
        }
        else if (par == 13) {
          if (Float.parseFloat(models[m].getValueAt(i, 2).toString().trim()) <= 0.0 &&
              Float.parseFloat(models[m].getValueAt(i, 2).toString().trim()) != -1) {
            buf.append(modelButtons[m].getText() + "'s row" + (i + 1) + ", initial value must be greater than 0 but can be -1 in \"Linear PD Model\"!!" + System.getProperty("line.separator"));
          }

        }
        else {
          if (Float.parseFloat(models[m].getValueAt(i, 2).toString().trim()) <= 0.0) {
            buf.append(modelButtons[m].getText() + "'s row" + (i + 1) + " , initial value must be greater than 0!!" + System.getProperty("line.separator"));
          }
        }

        // Types 6, 7, 8, 11, 16 and 18 need a line name and take part in the shared To-to-name
        // map, the same set getLineNames collects; a row with a blank To is not registered.
        if (par == 6 || par == 7 ||
            par == 8 || par == 11 ||
            par == 18 || par == 16) {
          if (lineName.equals("")) {
            buf.append("In " + modelButtons[m].getText() + "'s row" + (i + 1) +
                       ", please enter \"Line Name\"." +
                       System.getProperty("line.separator"));

          }
          else if (!to.equals("") && lines.containsKey(to)) {
            // This To already has a name from an earlier row, and the two names must match.
            if (! ( (lines.get(to)).toString().equals(lineName))) {
              buf.append("In " + modelButtons[m].getText() + "'s row" +
                         (i + 1) + ", all models should have the \"SAME\" line names and dataline numbers!!" +
                         System.getProperty("line.separator"));
            }
          }
          else if (!to.equals("") && lines.containsValue(lineName)) {
            // Reached only when To is not yet a key, so lines.get(to) is null here and the name
            // already used under a different To is always reported.
            if (lines.get(to) == null ||
                ! ( (lines.get(to)).toString().equals(lineName))) {
              buf.append("In " + modelButtons[m].getText() + "'s row" +
                         (i + 1) + ", all models should have the \"SAME\" line names and dataline numbers!!" +
                         System.getProperty("line.separator"));
            }
          }
          else {
            if (!to.equals("")) {
              lines.put(to, lineName);
            }
          }
        }

        // These types need a To value; all of them except types 1, 6 and 16 also need From.
        if (par == 1 ||
            par == 2 ||
            par == 3 ||
            par == 4 ||
            par == 6 ||
            par == 7 || par == 8 ||
            par == 11 || par == 18 ||
            par == 15 || par == 16) {
          if (to.equals("")) {
            buf.append("In " + modelButtons[m].getText() + "'s row" + (i + 1) +
                       ", \"To\" can't be blank!!" +
                       System.getProperty("line.separator"));
          }
          if (from.equals("") && par != 1 &&
              par != 6 &&
              par != 16 ) {
            buf.append("In " + modelButtons[m].getText() + "'s row" + (i + 1) +
                       ", \"From\" can't be blank!!" +
                       System.getProperty("line.separator"));
          }
        }

        if (!to.equals("")) {
          try {
            // To is parsed only for the types in these two branches: types 2 to 5 and 16 allow 0,
            // while the second list needs a value above 0. For any other type, To is not parsed at
            // all.
            if (par >= 2 && par <= 5 || par == 16) {
              if ( (Integer.parseInt(to)) < 0) {
                buf.append("In " + modelButtons[m].getText() + "'s row" +
                           (i + 1) +
                           ", \"To\" value must be greater than or equal to 0!!" +
                           System.getProperty("line.separator"));
              }
            }
            else if (par == 1 ||
                     par == 6 || par == 7 ||
                     par == 8 || par == 9 ||
                     par == 10 || par == 11 ||
                     par == 12 || par == 13 ||
                     par == 18 || par == 15) {
              if ( (Integer.parseInt(to)) <= 0) {
                buf.append("In " + modelButtons[m].getText() + "'s row" +
                           (i + 1) + ", \"To\" value must be greater than 0!!" +
                           System.getProperty("line.separator"));
              }
            }
          }
          catch (NumberFormatException nfe) {
            buf.append("In " + modelButtons[m].getText() + "'s row" + (i + 1) +
                       ", \"To\" value must be an integer!!" +
                       System.getProperty("line.separator"));
          }
        }

        if (!from.equals("")) {
          try {
            // Thanks to short-circuit order, From is never parsed for types 0, 1 and 6, so any
            // text passes; for other types a negative or non-integer From is reported.
            if (par != 0 &&
                par != 1 && par != 6 &&
                ( (Integer.parseInt(from)) < 0)) {
              buf.append("In " + modelButtons[m].getText() + "'s row" +
                         (i + 1) +
                         ", \"From\" value must be greater than or equal to 0!!" +
                         System.getProperty("line.separator"));
            }
          }
          catch (NumberFormatException nfe) {
            buf.append("In " + modelButtons[m].getText() + "'s row" + (i + 1) +
                       ", \"From\" value must be an integer!!" +
                       System.getProperty("line.separator"));
          }
        }

        if (est != 0 && est != 1 && est != 2 && est != 3) { //0,1,2,3
          buf.append("In " + modelButtons[m].getText() + "'s row" + (i + 1) +
                     ", Parmeter Property should only be 0, 1, 2 or 3!!" +
                     System.getProperty("line.separator"));
        }

        // Column 1 is the parameter name; for types 4 and 5 it is kept for the pairing and naming
        // checks after the loop. When several rows share the type, the last one's name is used.
        if (par == 4) {
          par4 = models[m].getValueAt(i, 1).toString();
          t4 = true;
        }
        if (par == 5) {
          par5 = models[m].getValueAt(i, 1).toString();
          t5 = true;
        }
        // Types 100 to 109 must have property 0.
        if (par == 100 || par == 101 ||
            par == 102 || par == 103 ||
            par == 104 || par == 105 ||
            par == 106 || par == 107 ||
            par == 108 || par == 109) {

          if (est != 0) {
            buf.append(modelButtons[m].getText() + "'s row" + (i + 1) +
                       " , Parmeter Property only should be 0!!" + System.getProperty("line.separator"));

          }
        }
      }

      // Having exactly one of type 4 and type 5 is an error.
      if ( (t4 && !t5) || (!t4 && t5)) {
        buf.append(modelButtons[m].getText() +
            "'s parameter type 4 and type 5 must be defined together!!" +
                   System.getProperty("line.separator"));
      }

      if (t4 && t5) {
        // Names are compared only when the model reports cell (0,0) editable. With the "Vm" and
        // "Km" prefixes, the trimmed text between each name's first and last character must match;
        // any other prefix gives the wrong-name message.
        if (models[m].isCellEditable(0, 0) && (par4.startsWith("Vm") && par5.startsWith("Km"))) {
          if (! (par4.substring(1, par4.length() - 1).
                 trim().equals(par5.substring(1, par5.length() - 1).trim()))) {
            buf.append(modelButtons[m].getText() +
              "'s Type4 and Type5's suffix of parameter isn't the same!!" +
                       System.getProperty("line.separator"));
          }
        } else if (models[m].isCellEditable(0, 0)) {
          buf.append(modelButtons[m].getText() +
                     "'s Type4 and Type5 have wrong name!!" +
                     System.getProperty("line.separator"));
        }
      }

    }

    return buf.toString();
  }

  /**
   *
   * @return this value depend on the JRadioButton is selected
   */
  public final int getAnalysisType() {
    // No selection, as at start before the user picks a method, gives -1, which validateModels
    // reports first.
    if (normalFittingButton.isSelected()) {
      return 0;
    }
    else if (simulationButton.isSelected()) {
      return 1;
    }
    else if (bayesianButton.isSelected()) {
      return 2;
    }
    else {
      return -1;
    }
  }

  /**
   * Collects each distinct Line Name of rows whose column 0 Type is 6, 7, 8, 11, 16 or 18, in
   * order of first appearance over slots 0 to 3. Column 0 is parsed as an integer in every row of
   * every stored slot; validateModels reports rows where it is not.
   */
  public final Vector getLineNames() {
    Vector strv = new Vector();

    for (int m = 0; m < models.length; m++) {

      if (models[m] == null) {
        continue;
      }

      for (int i = 0; i < models[m].getRowCount(); i++) {
        int par = Integer.parseInt(models[m].getValueAt(i, 0).toString().trim());

        if (par == 6 || par == 7 ||
            par == 8 || par == 11 ||
            par == 18 || par == 16) {
          String lineName = models[m].getValueAt(i,
              models[m].findColumn("Line Name")).toString();
          // Names repeated across rows or slots are kept once; Vector.contains compares with
          // equals.
          if (!strv.contains(lineName)) {
            strv.add(lineName);
          }
        }
      }
    }
    return strv;
  }

  /**
   *
   * @return  get the index of built-in model listed in the JComboBox
   */
  private int findBuiltInIndex() {
    // Matches the shown model's label against the list text and gives -1 when nothing matches;
    // showPreview puts the result into an image file name.
    for (int i = 0; i < builtInModelBox.getItemCount(); i++) {
      if (builtInModelBox.getItemAt(i).toString().equals(model.getLabel())) {
        return i;
      }
    }
    return -1;
  }

  /*
   * restore project setting:
   */
  public final void restoreSettings(BoomerFileReader reader) {

    // The three method buttons are set from the reader and then disabled, so the restored method
    // cannot be changed on this panel.
    normalFittingButton.setSelected(reader.isNormal());
    simulationButton.setSelected(reader.isSimulation());
    bayesianButton.setSelected(reader.isBayesian());
    normalFittingButton.setEnabled(false);
    simulationButton.setEnabled(false);
    bayesianButton.setEnabled(false);

    // Both branches enable the same three controls; when the reader reports no method, none of
    // them is enabled.
    if (normalFittingButton.isSelected() || simulationButton.isSelected()) {
      builtInButton.setEnabled(true);
      builtInModelBox.setEnabled(true);
      userDefinedButton.setEnabled(true);
    }
    else if (bayesianButton.isSelected()) {
      builtInButton.setEnabled(true);
      builtInModelBox.setEnabled(true);
      userDefinedButton.setEnabled(true);
    }

    // The reader's slots are numbered from 1. A null slot is stored as null and its button is
    // disabled.
    for (int i = 0; i < 4; i++) {
      models[i] = reader.getModel(i + 1);
      if (models[i] != null) {
        modelButtons[i].setEnabled(true);
        modelButtons[i].setText(reader.getModel(i + 1).getLabel());
        modelButtons[i].setToolTipText(modelButtons[i].getText());
        models[i].setMode(reader.getModel(i + 1).getMode());
      }
      else {
        modelButtons[i].setEnabled(false);
      }
    }
  }

  /*
   *it is used to configure the width for each column
   */
  private void configureColumns() {

    // Widths are set by position: four fixed columns, two more of width 60 in simulation or
    // Bayesian, then three trailing ones. The table needs 7 columns, or 9 with the extra pair, and
    // the method buttons must match the layout of the shown model.
    int count = 0;
    table.getColumnModel().getColumn(count++).setPreferredWidth(30); // "Type"
    table.getColumnModel().getColumn(count++).setPreferredWidth(85); // parameter name
    table.getColumnModel().getColumn(count++).setPreferredWidth(48); // initial value
    table.getColumnModel().getColumn(count++).setPreferredWidth(140);

    // simulation and Bayesian tables have two more columns
    if (simulationButton.isSelected() || bayesianButton.isSelected()) {
      table.getColumnModel().getColumn(count++).setPreferredWidth(60);
      table.getColumnModel().getColumn(count++).setPreferredWidth(60);
    }
    table.getColumnModel().getColumn(count++).setPreferredWidth(20);
    table.getColumnModel().getColumn(count++).setPreferredWidth(58);
    table.getColumnModel().getColumn(count).setPreferredWidth(30);
  }

  /**
   * Installs a new HighlightCellRenderer on every column; it must run after each setModel, which
   * replaces the columns and their renderers.
   */
  private void setColumnRenderers() {
    for (int i = 0; i < table.getColumnModel().getColumnCount(); i++) {
      table.getColumnModel().getColumn(i).
          setCellRenderer(new HighlightCellRenderer());
    }
  }

  /**
   * Writes the method flags and all four slots, null ones included, to settings slots 1 to 4;
   * restoreSettings reads them back with the same numbering.
   */
  public final void saveSettings(BoomerSettings settings) {

    settings.setNormal(normalFittingButton.isSelected());
    settings.setSimulation(simulationButton.isSelected());
    settings.setBayesian(bayesianButton.isSelected());

    for (int j = 0; j < 4; j++) {
      settings.setModel(j + 1, models[j]);
    }
  }

  /**
   *
   * remove the selected model from JPanel
   */
  final void removeModel(){

    // The slot is found by object identity with the shown model. Every slot holding that object is
    // cleared, its button is reset to "Model n" and disabled, and the main frame's data panel flag
    // for that index is cleared.
    for (int m = 0; m < modelButtons.length; m++) {
      if(model == models[m]){
        modelButtons[m].setText("Model " + (m + 1));
        modelButtons[m].setToolTipText("");
        modelButtons[m].setEnabled(false);
        models[m] = null;
        // The table is left showing an empty model.
        table.setModel(new DosingTableModel());
        mainApp.dataPanel.clearFlag(m);
      }
    }

  }

  /**
   *  add the selected model to the current project
   */
  final void addModel() {
    // Returns silently when the selected source has no usable choice: a built-in index of 0 or
    // none, or no user model selected. && binds tighter than ||, so each list is tested only when
    // its own button is selected.
    if (builtInButton.isSelected() && builtInModelBox.getSelectedIndex() <= 0 || userDefinedButton.isSelected() && userModelBox.getSelectedIndex() == -1) {
      return;
    }

    int k ;

    // The shown object itself goes into the first free slot, so later edits in the table change
    // the stored slot directly; its label becomes the button text.
    for ( k = 0 ; k < models.length ; k++) {
      if(models[k] == null ){
        if(model.getMode() == 1){
          modelButtons[k].setText(builtInModelBox.getSelectedItem().toString());
          modelButtons[k].setToolTipText(builtInModelBox.getSelectedItem().toString());
        }else if(model.getMode() == 2){
          modelButtons[k].setText(userModelBox.getSelectedItem().toString());
          modelButtons[k].setToolTipText(userModelBox.getSelectedItem().toString());
        }
        models[k] = model;
        models[k].setLabel(modelButtons[k].getText());
        modelButtons[k].setEnabled(true);
        if(models[k].getMode() == 2)
          models[k].initialize();
        if(noteArea.getText() != "" && noteScrollPane.isVisible())
          models[k].setTag(noteArea.getText());
        break;
      }
    }

    // k reaches 4 only when the loop found no null slot.
    if (k == 4){
      JOptionPane.showMessageDialog(this,
              "You already have four models!!");
    }

    // Clearing both lists leaves the table on the stored model: the built-in listener acts only on
    // SELECTED, and the user-list listener returns on a null selection, so neither reloads.
    builtInModelBox.setSelectedIndex(- 1);
    userModelBox.setSelectedIndex(-1);

    // The method buttons are locked after any call that got past the guard, even when all slots
    // were full.
    normalFittingButton.setEnabled(false);
    simulationButton.setEnabled(false);
    bayesianButton.setEnabled(false);

  }

  /**
   * 選則某一model時  讓JTable所呈現內容更換
   * @param e
   */
  final void onModelSelected(ActionEvent e) {
      // Compares the event source with each slot button; enabled buttons are the ones with a
      // stored model, and only they can fire.
      for (int i = 0; i < modelButtons.length; i++) {

        if (e.getSource() == modelButtons[i]) {

          // Selecting the list entry can make the built-in listener load a fresh model into the
          // table; the setModel below runs after it, so the stored object is what ends up shown.
          if(models[i].getMode() == 1)
          {
            builtInButton.setSelected(true);
            builtInModelBox.setSelectedItem(modelButtons[i].getText());
          }else if(models[i].getMode() == 2){
            userDefinedButton.setSelected(true);
            // The note listener is detached while the stored tag is placed in the note area,
            // because the table still shows the previous model and would otherwise take this text
            // as its tag.
            noteArea.getDocument().removeDocumentListener(noteListener);
            noteArea.setText(models[i].getTag());
            noteArea.getDocument().addDocumentListener(noteListener);
            noteArea.setCaretPosition(0);
          }

          // The stored object becomes the shown model, and widths, the listener and renderers are
          // applied again to its rebuilt columns.
          table.setModel(models[i]);
          this.configureColumns();
          model = models[i];
          this.addTableListener();
          this.setColumnRenderers();

          // Clearing the selections afterwards reloads nothing, for the same reasons as in
          // addModel.
          builtInModelBox.setSelectedIndex(-1);
          userModelBox.setSelectedIndex(-1);
        }

      }
    }

  /**
   * stores the selected built-in model as a user's defined model under a new name
   */
  final void saveAs() {

    // With the built-in source selected, list indices up to 1 (including -1 for no selection) and
    // indices 18, 21 and 25 are refused with a message.
    if (builtInButton.isSelected() &&
        builtInModelBox.getSelectedIndex()<=1 ||
        builtInButton.isSelected() &&
        builtInModelBox.getSelectedIndex() == 18 ||
        builtInButton.isSelected() &&
        builtInModelBox.getSelectedIndex() == 21 ||
        builtInButton.isSelected() &&
        builtInModelBox.getSelectedIndex() == 25) {

      JOptionPane.showMessageDialog(null,
        "Please select a valid built-in model first before using \"Save as\"!!",
                                    "Error",
                                    JOptionPane.INFORMATION_MESSAGE);

      return;
    }
    String name;
    // Cancel returns null and ends here; a name already in the user list, compared exactly, is
    // refused before anything is written.
    if (builtInButton.isSelected() && (name = JOptionPane.showInputDialog(this,"Enter this model name:")) !=null) {
        for (int i = 0; i < userModelBox.getItemCount(); i++) {
          if (userModelBox.getItemAt(i).toString().equals(name)) {
            JOptionPane.showMessageDialog(this,
                "This model has already been existed!! Please try the other model name.",
                "Error", JOptionPane.ERROR_MESSAGE);
            return;
          }
        }

        // The shown built-in model is relabeled and written as a user model; if the write fails,
        // both lists stay as they were.
        model.setLabel(name);
        if (!writeUserModel()) {
          return;
        }
        // Switching the source runs fromItemListener, which empties the table; selecting the new
        // name then makes the user-list listener reload it through loadModel as a user model.
        userDefinedButton.setSelected(true);
        userModelBox.addItem(name);
        userModelBox.setSelectedItem(name);
    }
  }

  /**
   * creates a new user's defined model by choosing "Create New Model" button
   */
  final void createUserModel(){
    String name ;
    // Cancel ends the call; an existing name is refused before any model is built.
    if ( ( name = JOptionPane.showInputDialog(this,"Enter this model name:")) != null){

        for (int i = 0; i < userModelBox.getItemCount(); i++) {
          if (userModelBox.getItemAt(i).toString().equals(name)) {
            JOptionPane.showMessageDialog(this,
                "This model has already been existed!! Please try the other model name.",
                "Error", JOptionPane.ERROR_MESSAGE);
            return;
          }
        }

        // Starts from the "_Default" spec with the current method, then appends three rows, the
        // non-Bayesian minimum that validateModels demands and removeLastRow keeps.
        loadModel(getAnalysisType(), 0);
        for(int i = 0 ; i < 3 ; i++){
         // Each new row is sized by the spec's header count, and every cell is then set to "" so
         // that the toString and trim calls in validateModels see text instead of null.
         model.addRow( new String[currentSpec.getHeaders().length]);
           for (int j = 0; j < model.getColumnCount (); j++) {
             model.setValueAt("", i, j);
           }
        }

        model.setLabel(name);
        // The name is added and selected only after a successful write; selecting it triggers the
        // user-list listener, which reloads the model by that name.
        if (!writeUserModel()) {
          return;
        }
        userModelBox.addItem(name);
        userModelBox.setSelectedItem(name);

    }
  }
   /**
    * Pops up the video menu 35 pixels below the top-left corner of the help button.
    */
   final void showHelpMenu(){
       helpMenu.show(helpButton,0,35);
   }

   /**
    * remove the last blank row
    */
   final void removeLastRow(){
    // Acts on the model the table shows, which may be a stored slot, and keeps at least one row in
    // Bayesian analysis and three otherwise, the same minimums validateModels demands.
    if(getAnalysisType() == 2)
    {
      if (((DosingTableModel) (table.getModel())).getRowCount() > 1) {
          ( (DosingTableModel) (table.getModel())).removeRow(table.getModel().
              getRowCount() - 1);
      }
    }else {
      if (((DosingTableModel) (table.getModel())).getRowCount() > 3) {
          ( (DosingTableModel) (table.getModel())).removeRow(table.getModel().
              getRowCount() - 1);
      }
    }

   }


   /**
    * Writes the shown user model's file; says "Save failed." and gives false when it cannot.
    */
   private boolean writeUserModel(){
    // Callers stop on false, so in createUserModel and saveAs a failed write adds no list entry.
    if(model.initialize()){
      return true;
    }
    JOptionPane.showMessageDialog(this, "Save failed.", "Error", JOptionPane.ERROR_MESSAGE);
    return false;
   }

   final void saveModel(){

    // With the user source selected, a user model must be chosen first.
    if(userDefinedButton.isSelected() && userModelBox.getSelectedIndex() == -1)
    {
      JOptionPane.showMessageDialog(null,
        "Please select one previously user's defined model or create a new model first!!", "Error", JOptionPane.INFORMATION_MESSAGE);
      return;
    }

    // The shown model is written to its file; it takes no project slot (Add Model does that).
    if(model.getMode() == 2 && !writeUserModel()){
      return;
    }
    // The note goes into the shown model's tag only while the note area is visible, which happens
    // only with the user source selected.
    if(noteArea.getText() != "" && noteScrollPane.isVisible())
      model.setTag(noteArea.getText());

    JOptionPane.showMessageDialog(this, "Save completely.");

  }

  /**
   * Opens the normal-fitting demo video through BrowserLauncher; any failure is ignored without a
   * message.
   */
  static void openNormalFittingVideo(){

    try {
      BrowserLauncher.openURL("http://videos.example/JGuiB/normalfitting.avi");
    }catch (Exception localexception) {
      return;
    }
  }

  /**
   * Opens the simulation demo video; any failure is ignored.
   */
  static void openSimulationVideo(){

    try {
      BrowserLauncher.openURL("http://videos.example/JGuiB/simulation.avi");
    }catch (Exception localexception) {
      return;
    }
  }

  /**
   * Opens the Bayesian demo video; any failure is ignored.
   */
  static void openBayesianVideo(){

    try {
      BrowserLauncher.openURL("http://videos.example/JGuiB/Bayesian.avi");
    }catch (Exception localexception) {
      return;
    }
  }

  /**
   * Opens the multiple-dosage demo video; any failure is ignored.
   */
  static void openMultiDoseVideo(){

    try {
      BrowserLauncher.openURL("http://videos.example/JGuiB/multidose.avi");
    }catch (Exception localexception) {
      return;
    }
  }

  /**
   * shows a larger picture of the selected built-in model in its own window
   */
  final void showPreview() {

      // Clearing the content pane keeps repeated previews from stacking panels in the reused
      // frame.
      previewFrame.getContentPane().removeAll();

      previewFrame.setTitle(model.getLabel());

      JPanel panel ;

      // Bayesian previews use the "Bmodel_" images and the others "model_", with "L" marking the
      // large version; e.g. index 5 in Bayesian gives BuildInModels/Bmodel_5L.gif under the
      // working directory.
      if(getAnalysisType() == 2){
        panel = new ImagePanel(
                System.getProperty("user.dir") +
                System.getProperty("file.separator") +
                 "BuildInModels" + System.getProperty("file.separator") + "Bmodel_" + findBuiltInIndex() + "L" + ".gif", 400, 300);
      }
       else{
        panel = new ImagePanel(System.getProperty("user.dir") +
                            System.getProperty("file.separator") +
                            "BuildInModels" + System.getProperty("file.separator") + "model_" +findBuiltInIndex() + "L" + ".gif", 400, 300);
        }

      panel.setToolTipText(model.getLabel());

      previewFrame.setSize(new Dimension(408, 327));
      previewFrame.setLocation(40, 40);
      previewFrame.setVisible(true);
      previewFrame.setResizable(false);
      previewFrame.getContentPane().add(panel);
      // The frame is already shown, so the new panel needs a layout and paint of its own.
      previewFrame.validate();
      previewFrame.repaint();

  }

  /**
   * fills the built-in model list with the Bayesian models
   */
  final void loadBayesianModels() {
    // A fresh empty model replaces the shown one when the method changes; stored slots are not
    // touched.
    model = new DosingTableModel();
    table.setModel(model);

    int type = 3;

    // List 3 holds the Bayesian built-in names, while normal fitting and simulation both read list
    // 1.
    Vector modelNames = ModelLoader.readModelList(type);

    // Adding the first item to the emptied list selects it, which fires the built-in listener with
    // index 0: the preview image is refreshed and no model is loaded.
    builtInModelBox.removeAllItems();

    for (int i = 0; i < modelNames.size(); i++) {
      builtInModelBox.addItem(modelNames.get(i).toString());
    }

    builtInButton.setEnabled(true);
    // If the user source was selected, this fires fromItemListener, which switches the view back
    // to the built-in list.
    builtInButton.setSelected(true);
    userDefinedButton.setEnabled(true);

    builtInModelBox.setEnabled(true);

  }

  /**
   * Follows the same steps as loadBayesianModels, using list 1.
   */
  final void loadNormalFittingModels() {
    model = new DosingTableModel();
    table.setModel(model);

    int type = 1;

    Vector modelNames = ModelLoader.readModelList(type);

    builtInModelBox.removeAllItems();

    for (int i = 0; i < modelNames.size(); i++) {
      builtInModelBox.addItem(modelNames.get(i).toString());
    }

    builtInButton.setEnabled(true);
    builtInButton.setSelected(true);
    userDefinedButton.setEnabled(true);

    builtInModelBox.setEnabled(true);
  }

  /**
   * Identical to loadNormalFittingModels; the chosen method changes only what loadModel and
   * configureColumns do later.
   */
  final void loadSimulationModels() {
    model = new DosingTableModel();
    table.setModel(model);

    int type = 1;

    Vector modelNames = ModelLoader.readModelList(type);

    builtInModelBox.removeAllItems();

    for (int i = 0; i < modelNames.size(); i++) {
      builtInModelBox.addItem(modelNames.get(i).toString());
    }
    builtInButton.setEnabled(true);
    builtInButton.setSelected(true);
    userDefinedButton.setEnabled(true);

    builtInModelBox.setEnabled(true);

  }

  /**
   * asks for the dependence-parameter number when a type 2 parameter is set to 2,
   * then passes the change on to the table model
   * @param e
   */
  public final void onTableChanged(TableModelEvent e) {

    // Events covering all columns or the header row carry -1 here, e.g. row inserts and structure
    // changes, and are skipped.
    if (e.getColumn() < 0 || e.getFirstRow() < 0) {
      return;
    }

    // The changed model may be a stored one that the table does not show.
    DosingTableModel source = (DosingTableModel) e.getSource();
    String str = source.getValueAt(e.getFirstRow(), e.getColumn()).toString().trim();

    String dependencePar;
    // dependence-parameter
    if (e.getColumn() == 3 && str.equals("2")
        && source.getValueAt(e.getFirstRow(), 0).toString().equals("2")) {

       // The number is typed 1-based and stored 0-based: entering "3" maps the row to 2. Cancel,
       // empty input or text that is not a number changes nothing.
       if((dependencePar = JOptionPane.showInputDialog(this,"Please give the Dependence-Parameter number")) !=null && (!dependencePar.equals(""))){
        try {
          source.setMappedValue(e.getFirstRow() , Integer.parseInt(dependencePar)-1);
        }
        catch (NumberFormatException nfe) {
        }
      }
    }
    // Every cell edit, after any prompt, is passed to the model's onCellChanged together with the
    // method currently selected on this panel.
    source.onCellChanged(getAnalysisType() ,e);
  }


  private void initComponents() throws Exception{

    // With a null layout, each child is placed by the setBounds calls below and nothing resizes
    // with the panel.
    this.setLayout(null);

    imagePanel.setBorder(BorderFactory.createLineBorder(Color.black));
    imagePanel.setBounds(new Rectangle(522, 213, 200, 150));
    //---JTable的attribution------------------------------------------------------------------------
    table.setAlignmentX(0.5f);
    // Columns are rebuilt from each model set on the table, which is why configureColumns and
    // setColumnRenderers follow every setModel.
    table.setAutoCreateColumnsFromModel(true);
    table.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
    table.setCellSelectionEnabled(true);
    table.setSelectionBackground(new Color(187, 255, 173));
    // finish editing when the table loses focus
    table.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);

    new CellSelectionHandler(table);
    //-------設定模型的按鈕、按鈕動作功能及他們顯現位置------------------------------------------------------------
    builtInButton.setSelected(true);
    builtInButton.setEnabled(false);

    // Slot buttons stack 30 pixels apart starting at y 210, and each starts disabled as "Model n"
    // until addModel or restoreSettings fills its slot.
    for (int i = 0; i < 4; i++) {
      modelButtons[i].setBounds(new Rectangle(171, 210 + 30 * i, 317, 27));
      modelButtons[i].setText("Model " + (i + 1));
      modelButtons[i].setEnabled(false);

      modelButtons[i].addActionListener(new ActionListener() {
        public final void actionPerformed(ActionEvent e) {
          onModelSelected(e);
        }
      });
    }

    addModelButton.setBackground(null);
    addModelButton.setBounds(new Rectangle(171, 333, 154, 27));
    addModelButton.setText("Add Model");
    addModelButton.setToolTipText(
      "Add this present model defined in PARAMETER TAB into this project");
    addModelButton.addActionListener(new ActionListener() {
                                         public final void actionPerformed(ActionEvent e) {
                                           addModel();
                                         }
                                     });

    removeModelButton.setBounds(new Rectangle(335, 333, 154, 27));
    removeModelButton.setText("Remove Model");
    removeModelButton.setToolTipText(
      "Remove this present model defined in PARAMETER TAB into this project");
    removeModelButton.addActionListener(new ActionListener() {
                                            public final void actionPerformed(ActionEvent e) {
                                              removeModel();
                                            }
                                        });

    //----Bulit-in Model下拉式選單------------------------------------------------------------------
    Vector modelNames = ModelLoader.readModelList(1);
    // Both lists are filled before their item listeners are attached, so the automatic selection
    // of each first item loads nothing.
    for (int i = 0; i < modelNames.size(); i++) {
      builtInModelBox.addItem(modelNames.get(i).toString());
    }
    //---User-defined Model-----------------------------------------------------------------------
    Vector models = ModelLoader.readModelList(2);
    // This local Vector shadows the models field, but only inside initComponents.
    for (int i = 0; i < models.size(); i++) {
      userModelBox.addItem(models.get(i).toString());
    }

    builtInModelBox.addItemListener(new ItemListener() {
                                        public final void itemStateChanged(ItemEvent e) {

                                          // Reacts only to SELECTED, so the deselect half of a
                                          // change and a cleared selection are ignored.
                                          if (e.getStateChange() == ItemEvent.SELECTED ) {
                                            // The old image panel is removed before the new one is
                                            // added, so the panel holds one image at a time:
                                            // model_<index>.gif, or Bmodel_<index>.gif in Bayesian
                                            // analysis.
                                            ModelPanel.this.remove(imagePanel);
                                            imagePanel.setBorder(BorderFactory.createLineBorder(Color.black));
                                            if(getAnalysisType() == 2){
                                              imagePanel = new ImagePanel(
                                                      System.getProperty("user.dir") +
                                                      System.getProperty("file.separator") +
                                                       "BuildInModels" + System.getProperty("file.separator") + "Bmodel_" + builtInModelBox.getSelectedIndex() + ".gif", 200, 150);
                                            }
                                             else{
                                              imagePanel = new ImagePanel(System.getProperty("user.dir") +
                                                                  System.getProperty("file.separator") +
                                                                  "BuildInModels" + System.getProperty("file.separator") + "model_" + builtInModelBox.getSelectedIndex() + ".gif", 200, 150);
                                              }
                                              imagePanel.setBounds(new Rectangle(522, 213, 200, 150));
                                              // Clicks on the image go to a ModelPreviewListener
                                              // that holds this panel.
                                              imagePanel.addMouseListener(new ModelPreviewListener(ModelPanel.this));
                                              ModelPanel.this.add(imagePanel);
                                              imagePanel.repaint();

                                            // Index 0 only shows its image, while any other index
                                            // loads that built-in model into the table.
                                            if (builtInModelBox.getSelectedIndex() == 0) {
                                              return;
                                            }
                                            loadModel(getAnalysisType() , 1);
                                          }
                                        }
                                    });

    //-----Bulit-in model --------------------------------------------------------------------------------------
    builtInModelBox.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 10));
    builtInModelBox.setEnabled(false);
    builtInModelBox.setEditable(false);
    helpButton.setVisible(false);
    builtInModelBox.setBounds(new Rectangle(138, 13, 450, 23));

    //------選擇come from(built-in model or user's defined model)的按鈕------------------------------------------------------------------
    ItemListener fromItemListener = new ItemListener() {
          // Branches on the event source and not on the state change, so a switch between the two
          // buttons runs both branches, one for the button losing selection and one for the button
          // gaining it.
          public final void itemStateChanged(ItemEvent e) {

            if (e.getSource() == builtInButton) {
              // Selecting index 0 refreshes the image without loading a model; the table is
              // emptied and the user-only controls are hidden.
              builtInModelBox.setSelectedIndex(0);
              imagePanel.setVisible(true);
              builtInModelBox.setVisible(true);
              builtInModelBox.setEnabled(true);
              saveAsButton.setVisible(true);
              saveAsButton.setEnabled(true);
              userModelBox.setVisible(false);
              userModelBox.setEnabled(false);
              newModelButton.setVisible(false);
              saveModelButton.setVisible(false);
              removeLineButton.setVisible(false);
              table.setModel(new DosingTableModel());
              noteScrollPane.setVisible(false);
            }

            else if (e.getSource() == userDefinedButton) {
              // Shows the user list with no selection, plus the new, save and remove-line buttons
              // and the note area. The table gets a new empty model before the note is reset, so
              // the placeholder lands in that model's tag rather than a stored one.
              imagePanel.setVisible(false);
              builtInModelBox.setVisible(false);
              builtInModelBox.setEnabled(false);
              userModelBox.setVisible(true);
              userModelBox.setEnabled(true);
              userModelBox.setVisible(true);
              userModelBox.setSelectedItem(null);
              saveAsButton.setVisible(false);
              saveAsButton.setEnabled(false);
              newModelButton.setVisible(true);
              saveModelButton.setVisible(true);
              removeLineButton.setVisible(true);
              noteScrollPane.setVisible(true);
              table.setModel(new DosingTableModel());
              noteArea.setText("Write a note here to describe \n your own defined model");
            }
          }
        };

    builtInButton.setText("Bulit-in Model");
    builtInButton.setBounds(new Rectangle(7, 17, 118, 16));
    builtInButton.addItemListener(fromItemListener);
    userDefinedButton.setBounds(new Rectangle(7, 40, 130, 16));
    userDefinedButton.setEnabled(false);
    userDefinedButton.setText("User's Def. Model");
    userDefinedButton.setToolTipText("User's Defined Model");
    userDefinedButton.addItemListener(fromItemListener);
    //------放入JTable-------------------------------------------------------------------
    tableScrollPane.setEnabled(true);
    tableScrollPane.setFont(new java.awt.Font("MS Sans Serif", java.awt.Font.PLAIN, 11));
    tableScrollPane.setAutoscrolls(false);
    tableScrollPane.setBounds(new Rectangle(7, 81, 720, 106));
    userModelBox.setEnabled(false);
    userModelBox.setVisible(false);
    userModelBox.setBounds(new Rectangle(137, 40, 400, 23));
    userModelBox.addItemListener( new ItemListener() {
                                  public final void itemStateChanged(ItemEvent e) {
                                    // Runs on deselect and select alike and reloads whenever an
                                    // item is selected; a null selection, as set by addModel and
                                    // the source switch, is ignored.
                                    if (userModelBox.getSelectedItem() == null) {
                                      return;
                                    }
                                    // The placeholder replaces the note with the listener
                                    // detached, so the outgoing model keeps its tag; loadModel
                                    // then shows a fresh model built from the named spec.
                                    noteArea.getDocument().removeDocumentListener(noteListener);
                                    noteArea.setText("Write a note here to describe \n your own defined model");
                                    noteArea.getDocument().addDocumentListener(noteListener);
                                    loadModel(getAnalysisType() ,2);
                                  }
                                  }
                                );
    //-----new button-------------------------------------------------------------------------------------------------------
    newModelButton.setBounds(new Rectangle(545, 42, 55, 23));
    newModelButton.setText("");
    newModelButton.setIcon(new ImageIcon(ImageLoader.loadImage("newmodel.gif")));
    newModelButton.setToolTipText("Create New Model");
    newModelButton.addActionListener ( new ActionListener() {
                                       public final void actionPerformed(ActionEvent e) {
                                         createUserModel();
                                       }
                                   }
                                   );

    methodLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    methodLabel.setText("METHOD OF ANALYSIS");
    methodLabel.setBounds(new Rectangle(15, 198, 132, 17));
    simulationButton.setText("Simulation");
    simulationButton.setBounds(new Rectangle(13, 270, 91, 25));
    simulationButton.addActionListener(new LoadSimulationModelsListener(this));
    normalFittingButton.setActionCommand("jRadioButton1");
    normalFittingButton.setText("Normal Fitting");
    normalFittingButton.setBounds(new Rectangle(14, 226, 112, 25));
    normalFittingButton.addActionListener(new LoadNormalFittingModelsListener(this));
    //---按下Help系列tab 會有視窗跳出提示使用者如何使用--------------------------------------------------------------------------------
    helpButton.setBackground(Color.lightGray);
    helpButton.setBounds(new Rectangle(695, 1, 35, 35));
    helpButton.setFont(new java.awt.Font("MS Sans Serif", java.awt.Font.PLAIN, 11));
    helpButton.setBorder(BorderFactory.createRaisedBevelBorder());
    helpButton.setPreferredSize(new Dimension(32, 32));
    helpButton.setToolTipText("How To (download video demo from JGuiB website)");
    helpButton.setIcon(new ImageIcon(ImageLoader.loadImage("HT.gif")));
    helpButton.setInputVerifier(null);
    helpButton.setVerifyInputWhenFocusTarget(true);
    helpButton.setHorizontalAlignment(SwingConstants.CENTER);
    helpButton.setHorizontalTextPosition(SwingConstants.CENTER);
    helpButton.setMargin(new Insets(1, 1, 1, 1));
    helpButton.setText("");
    helpButton.setVerticalAlignment(SwingConstants.CENTER);
    helpButton.setVerticalTextPosition(SwingConstants.CENTER);
    helpButton.addActionListener(new ActionListener(){
                                 public final void actionPerformed(ActionEvent e){
                                   showHelpMenu();
                                 }
                                 });
    bayesianButton.setText("Bayesian");
    bayesianButton.setBounds(new Rectangle(14, 309, 91, 25));
    // Choosing Bayesian refills the built-in list with the Bayesian models.
    bayesianButton.addActionListener(new ActionListener(){
                                     public final void actionPerformed(ActionEvent e){
                                       loadBayesianModels();
                                     }
                                     });

    saveAsButton.setBounds(new Rectangle(600, 14, 57, 19));
    saveAsButton.setVisible(true);
    saveAsButton.setPreferredSize(new Dimension(65, 27));
    saveAsButton.setToolTipText("Save as User's Defined Model");
    saveAsButton.setMargin(new Insets(1, 1, 1, 1));
    saveAsButton.setText("Sava as");
    saveAsButton.addActionListener( new SaveAsListener(this));
    parameterTabLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    parameterTabLabel.setText("PARAMETER TAB");
    parameterTabLabel.setBounds(new Rectangle(9, 63, 101, 14));
    modelToolbarLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    modelToolbarLabel.setText("MODEL TOOLBAR");
    modelToolbarLabel.setBounds(new Rectangle(283, 189, 125, 25));
    previewLabel.setBackground(Color.lightGray);
    previewLabel.setForeground(Color.black);
    previewLabel.setBorder(BorderFactory.createEtchedBorder());
    previewLabel.setText("");
    previewLabel.setBounds(new Rectangle(8, 193, 146, 165)); //Preview
    noteScrollPane.setBounds(new Rectangle(522, 201, 200, 150));
    noteArea.setLineWrap(true);
    // changedUpdate is left empty because a plain text area reports text edits only through
    // insertUpdate and removeUpdate.
    noteListener =
        new DocumentListener() {
         public final void changedUpdate(DocumentEvent e){
         }
         public final void insertUpdate(DocumentEvent e) {
           ((DosingTableModel) table.getModel()).setTag(noteArea.getText());
         }
         public final void removeUpdate(DocumentEvent e) {
           ((DosingTableModel) table.getModel()).setTag(noteArea.getText());
         }
      };
    noteArea.getDocument().addDocumentListener(noteListener);
    removeLineButton.setAlignmentY(0.0F);
    removeLineButton.setMargin(new Insets(0,0,0,0));
    removeLineButton.setText("");
    removeLineButton.setToolTipText("Remove Blank Line");
    removeLineButton.addActionListener( new ActionListener(){
                                        public final void actionPerformed(ActionEvent e) {
                                          removeLastRow();
                                        }
                                      }
    );

    normalFittingItem.setFont(new java.awt.Font("MS Reference Sans Serif", java.awt.Font.PLAIN, 12));
    normalFittingItem.setText("Normal Fitting");
    normalFittingItem.addActionListener( new NormalFittingVideoListener(this));

    simulationItem.setFont(new java.awt.Font("MS Reference Sans Serif", java.awt.Font.PLAIN, 12));
    simulationItem.setText("Simulation");
    simulationItem.addActionListener( new SimulationVideoListener(this));

    bayesianItem.setEnabled(true);
    bayesianItem.setFont(new java.awt.Font("MS Reference Sans Serif", java.awt.Font.PLAIN, 12));
    bayesianItem.setForeground(Color.black);
    bayesianItem.setText("Bayesian Estimation");
    bayesianItem.addActionListener( new BayesianVideoListener(this));

    helpMenu.setFont(new java.awt.Font("MS Reference Sans Serif", java.awt.Font.PLAIN, 12));
    helpMenu.setBorderPainted(true);

    multiDoseItem.setFont(new java.awt.Font("MS Reference Sans Serif", java.awt.Font.PLAIN, 12));
    multiDoseItem.setText("Multiple Dosage Regimen");
    multiDoseItem.addActionListener( new ActionListener() {
                                     public final void actionPerformed(ActionEvent e) {
                                         openMultiDoseVideo();
                                     }
                                   }
    );
    saveModelButton.setBounds(new Rectangle(610, 42, 55, 23));
    saveModelButton.setIcon(new ImageIcon(ImageLoader.loadImage("savemodel.gif")));
    saveModelButton.setVisible(false);
    saveModelButton.setToolTipText("Save Model");
    saveModelButton.setText("");
    saveModelButton.addActionListener (  new ActionListener(){
                                         public final void actionPerformed(ActionEvent e) {
                                           saveModel();
                                         }
                                       }
                                       );

    // Children are added in this order; where bounds overlap, Swing paints those added earlier on
    // top.
    add(modelButtons[0] , null );
    add(modelButtons[1] , null);
    add(modelButtons[2] , null);
    add(modelButtons[3] , null);

    // modelGroup makes the three method buttons mutually exclusive; none is selected at start, so
    // getAnalysisType returns -1 until the user picks one.
    modelGroup.add(normalFittingButton);
    modelGroup.add(simulationButton);
    modelGroup.add(bayesianButton);

    add(builtInButton,null);
    add(userDefinedButton ,null);
    add(builtInModelBox ,null);
    add(userModelBox ,null);
    add(saveAsButton, null);
    add(newModelButton ,null);
    add(tableScrollPane, null);

    add(parameterTabLabel, null);
    add(normalFittingButton, null);
    add(bayesianButton, null);
    add(simulationButton, null);
    add(modelToolbarLabel, null);
    add(removeModelButton, null);
    add(addModelButton, null);
    add(previewLabel, null); //preview
    add(methodLabel, null);
    this.add(noteScrollPane, null);
    add(imagePanel, null);
    this.add(removeLineButton,null);

    add(helpButton, null);
    add(saveModelButton, null);
    JTableHeader tableHeader = table.getTableHeader();
    tableHeader.addMouseListener(new TableHeaderHelpListener());

    // typeGroup makes the two sources mutually exclusive; builtInButton was already selected
    // before joining the group.
    typeGroup.add(builtInButton);
    typeGroup.add(userDefinedButton);

    helpMenu.add(normalFittingItem);
    helpMenu.add(simulationItem);
    helpMenu.add(bayesianItem);
    helpMenu.add(multiDoseItem);
    noteScrollPane.getViewport().add(noteArea, null);

    // The note area and the remove-line button stay hidden until the user source is chosen.
    noteScrollPane.setVisible(false);
    removeLineButton.setBounds(new Rectangle(670, 42, 55, 23));
    removeLineButton.setIcon(new ImageIcon(ImageLoader.loadImage(
        "removeLastline.gif")));
    removeLineButton.setVisible(false);

    // Pressing Enter on the last row of a user-defined model appends a row of empty strings, and
    // in simulation the new row's columns 4 and 5 are locked. The row goes into the model field,
    // not the table's model.
    table.addKeyListener(new KeyListener(){
                           public final void keyPressed(KeyEvent e) {
                             if (e.getKeyCode() != KeyEvent.VK_ENTER || !userDefinedButton.isSelected() || table.getSelectedRow() != (model.getRowCount() - 1) ) {
                               return;
                             }

                             model.addRow( new String[model.getColumnCount()]);
                             for (int i = 0; i < model.getColumnCount (); i++) {
                               model.setValueAt("", model.getRowCount() - 1, i);
                             }
                             if(simulationButton.isSelected()){
                               model.lockCell(model.getRowCount() - 1 , 4);
                               model.lockCell(model.getRowCount() - 1 , 5);
                             }

                           }
                           public final void keyTyped(KeyEvent e) {
                           }
                           public final void keyReleased(KeyEvent e) {
                           }

    });

  }   //end initComponents()


  }
