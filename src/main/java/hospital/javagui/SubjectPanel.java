/*
 * Provides the Swing tab where a user enters data per subject: a subject combo box, one
 * RowEditorPanel tab per data line taken from the main frame's model panel, shared weighting or
 * error-type controls, and four flag check boxes paired with four model buttons. Subjects live in
 * two parallel Vectors, subjectData and flagsPerSubject, whose entry i matches subject box entry
 * i+1, because box entry 0 is a blank item for building a new subject. The shared controls show
 * one line's values at a time, and commitLine moves values between them and the line panels
 * whenever a tab, combo box or focused field changes. loadSubjects fills the panel from a
 * BoomerFileReader, saveTo writes every subject into BoomerSettings, and validateInputs reports
 * missing values as text. Analysis type 1 uses error type and error factor; any other type uses
 * the weighting scheme with parameters a to d.
 */
package hospital.javagui;

import hospital.javagui.domain.BoomerFileReader;
import hospital.javagui.domain.BoomerSettings;
import hospital.javagui.domain.ModelData;
import hospital.javagui.domain.ModelHeader;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public final class SubjectPanel extends JPanel {
    JButton copyButton;
    JButton removeSubjectButton;
    JButton copySubjectButton;
    JButton addSubjectButton;
    JButton[] modelButtons;
    JButton pasteButton;
    JButton helpButton;
    JCheckBox[] flagCheckBoxes;
    JComboBox errorTypeBox;
    JComboBox subjectBox;
    JComboBox weightingBox;
    JLabel dataLineLabel;
    JLabel dataLineFrame;
    JLabel errorFactorLabel;
    JLabel errorTypeLabel;
    JLabel modelToolbarLabel;
    JLabel subjectLabel;
    JLabel paramALabel;
    JLabel paramBLabel;
    JLabel paramCLabel;
    JLabel paramDLabel;
    JLabel weightingLabel;
    JMenuItem normalFittingItem;
    JMenuItem simulationItem;
    JMenuItem bayesianItem;
    JMenuItem multiDoseItem;
    JPopupMenu helpMenu;
    JTabbedPane tabbedPane;
    JTextField errorFactorField;
    JTextField paramAField;
    JTextField paramBField;
    JTextField paramCField;
    JTextField paramDField;
    /**
     * Panels of the subject now shown, one per entry of lineNames, in tab order; after a subject
     * is stored this field is pointed at a fresh array so the stored one is not edited through
     * later resets.
     */
    RowEditorPanel[] lineTabs;
    /**
     * Line names copied from the model panel; its size sets how many tabs and panels are built.
     */
    Vector lineNames;
    /**
     * One RowEditorPanel[] per stored subject; entry i belongs to subject box item i+1.
     */
    Vector subjectData;
    /**
     * One boolean[4] per stored subject, parallel to subjectData and indexed the same way.
     */
    Vector flagsPerSubject;
    MainFrame mainFrame;
    /**
     * Name typed for a subject that is being added; null when no name is pending, and reset to
     * null once the subject is stored or the name is rejected.
     */
    String subjectName;
    /**
     * Analysis type copied from the model panel in resetLines; 1 selects the error-type controls,
     * any other value the weighting controls.
     */
    int modelType;
    /**
     * True while loadSubjects runs, so commitLine and the rebuild in onSubjectSelected do nothing
     * while the box and tabs are filled.
     */
    boolean loadingSubject = false;
    /**
     * Tab index whose values the shared controls currently hold, so commitLine knows where to
     * write them; -1 means no line has been recorded yet.
     */
    int selectedLine;
    /**
     * Set by commitLine around its own combo box changes so the resulting item events do not run
     * commitLine again.
     */
    boolean suppressEvents;

    /**
     * Builds every component before initComponents wires them, because initComponents and its
     * listeners refer to these fields.
     */
    public SubjectPanel(MainFrame parent) {
        this.subjectData = new Vector();
        this.flagsPerSubject = new Vector();
        this.weightingLabel = new JLabel();
        // The position of each option is what the code reads: indices 3, 4 and 5 need parameters a
        // and b, a to c, and a to d, in updateParamVisibility and validateInputs.
        this.weightingBox = new JComboBox(new String[]{"Equal Weight", "Weight by 1/Cp", "Weight by 1/Cp^2", "Weight by 1/(a*Cp^b)", "Weight by1/(a+b*Cp^c)", "Weight by 1/((a+b*Cp^c)*d^(tn-ti))"});
        // Four flag check boxes and four model buttons pair by index, one row each in the model
        // toolbar.
        this.flagCheckBoxes = new JCheckBox[]{new JCheckBox(), new JCheckBox(), new JCheckBox(), new JCheckBox()};
        this.modelButtons = new JButton[]{new JButton(), new JButton(), new JButton(), new JButton()};
        this.copySubjectButton = new JButton();
        this.removeSubjectButton = new JButton();
        this.subjectLabel = new JLabel();
        this.subjectBox = new JComboBox();
        this.paramALabel = new JLabel();
        this.paramBLabel = new JLabel();
        this.paramCLabel = new JLabel();
        this.paramDLabel = new JLabel();
        this.paramAField = new JTextField();
        this.paramBField = new JTextField();
        this.paramCField = new JTextField();
        this.paramDField = new JTextField();
        this.tabbedPane = new JTabbedPane();
        // No line is recorded until the first commitLine after a subject is shown.
        this.selectedLine = -1;
        this.suppressEvents = false;
        this.errorTypeLabel = new JLabel();
        // Index 0 means no error; updateErrorFactorVisibility hides the factor field for it, and
        // validateInputs needs a factor for any higher index.
        this.errorTypeBox = new JComboBox(new String[]{"no error", "error = uniform error", "error = normal error", "error = uniform error*true value", "error = normal error*true value", "error = log normal error", "error = EXP<noraml>"});
        this.errorFactorLabel = new JLabel();
        this.errorFactorField = new JTextField();
        this.helpButton = new JButton();
        this.modelToolbarLabel = new JLabel();
        this.dataLineLabel = new JLabel();
        this.dataLineFrame = new JLabel();
        this.addSubjectButton = new JButton();
        this.copyButton = new JButton();
        this.pasteButton = new JButton();
        this.helpMenu = new JPopupMenu();
        this.normalFittingItem = new JMenuItem();
        this.simulationItem = new JMenuItem();
        this.bayesianItem = new JMenuItem();
        this.multiDoseItem = new JMenuItem();
        this.mainFrame = parent;

        // Any exception from building the layout is printed and dropped, so the panel is still
        // constructed even if setup stopped partway.
        try {
            this.initComponents();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Collects one message per problem, each ended by the platform line separator, and returns an
     * empty string when nothing is missing. The name in each message is read from box item
     * subjectIndex+1, which relies on the blank entry at index 0.
     */
    public final String validateInputs() {
        StringBuffer error = new StringBuffer();
        int lineIndex;
        int dataRow;
        int subjectIndex;
        // The first pass checks the controls that belong to the current analysis type: weighting
        // parameters, or the error factor.
        if (this.modelType != 1) {
            for(subjectIndex = 0; subjectIndex < this.subjectData.size(); ++subjectIndex) {
                for(lineIndex = 0; lineIndex < ((RowEditorPanel[])this.subjectData.get(subjectIndex)).length; ++lineIndex) {
                    // Weighting 3 needs a and b, 4 needs a to c, and 5 needs a to d; for example a
                    // line with scheme 4 and an empty c gets the a, b and c message, and at most
                    // one message is given per line.
                    if (((RowEditorPanel[])this.subjectData.get(subjectIndex))[lineIndex].getWeightingScheme() == 3 && (((RowEditorPanel[])this.subjectData.get(subjectIndex))[lineIndex].getParamA().equals("") || ((RowEditorPanel[])this.subjectData.get(subjectIndex))[lineIndex].getParamB().equals(""))) {
                        error.append("In Subject " + this.subjectBox.getItemAt(subjectIndex + 1).toString() + ", " + ((RowEditorPanel[])this.subjectData.get(subjectIndex))[lineIndex].getTitle() + "'s weighting scheme must be set values for a and b!!" + System.getProperty("line.separator"));
                    } else if (((RowEditorPanel[])this.subjectData.get(subjectIndex))[lineIndex].getWeightingScheme() == 4 && (((RowEditorPanel[])this.subjectData.get(subjectIndex))[lineIndex].getParamA().equals("") || ((RowEditorPanel[])this.subjectData.get(subjectIndex))[lineIndex].getParamB().equals("") || ((RowEditorPanel[])this.subjectData.get(subjectIndex))[lineIndex].getParamC().equals(""))) {
                        error.append("In Subject " + this.subjectBox.getItemAt(subjectIndex + 1).toString() + ", " + ((RowEditorPanel[])this.subjectData.get(subjectIndex))[lineIndex].getTitle() + "'s weighting scheme must be set values for a, b and c!!" + System.getProperty("line.separator"));
                    } else if (((RowEditorPanel[])this.subjectData.get(subjectIndex))[lineIndex].getWeightingScheme() == 5 && (((RowEditorPanel[])this.subjectData.get(subjectIndex))[lineIndex].getParamA().equals("") || ((RowEditorPanel[])this.subjectData.get(subjectIndex))[lineIndex].getParamB().equals("") || ((RowEditorPanel[])this.subjectData.get(subjectIndex))[lineIndex].getParamC().equals("") || ((RowEditorPanel[])this.subjectData.get(subjectIndex))[lineIndex].getParamD().equals(""))) {
                        error.append("In Subject " + this.subjectBox.getItemAt(subjectIndex + 1).toString() + ", " + ((RowEditorPanel[])this.subjectData.get(subjectIndex))[lineIndex].getTitle() + "'s weighting scheme must be set values for a, b, c and d!!" + System.getProperty("line.separator"));
                    }
                }
            }
        } else {
            for(subjectIndex = 0; subjectIndex < this.subjectData.size(); ++subjectIndex) {
                for(lineIndex = 0; lineIndex < ((RowEditorPanel[])this.subjectData.get(subjectIndex)).length; ++lineIndex) {
                    // Any error type above 0 needs a non-empty error factor.
                    if (((RowEditorPanel[])this.subjectData.get(subjectIndex))[lineIndex].getErrorType() > 0 && ((RowEditorPanel[])this.subjectData.get(subjectIndex))[lineIndex].getErrorFactor().equals("")) {
                        error.append("In Subject " + this.subjectBox.getItemAt(subjectIndex + 1).toString() + ", " + ((RowEditorPanel[])this.subjectData.get(subjectIndex))[lineIndex].getTitle() + "'s \"Error Factor\" must be given !!" + System.getProperty("line.separator"));
                    }
                }
            }
        }

        // Every data row needs column 0 (X) and column 1 (Y); a row with both blank reports only
        // X, and the row number in the message is 1-based.
        for(subjectIndex = 0; subjectIndex < this.subjectData.size(); ++subjectIndex) {
            for(lineIndex = 0; lineIndex < ((RowEditorPanel[])this.subjectData.get(subjectIndex)).length; ++lineIndex) {
                for(dataRow = 0; dataRow < ((RowEditorPanel[])this.subjectData.get(subjectIndex))[lineIndex].getData().table.getRowCount(); ++dataRow) {
                    // For analysis type 2, read live from the model panel rather than from
                    // modelType, only the first row of each line is checked.
                    if (this.mainFrame.modelPanel.getAnalysisType() == 2 && dataRow >= 1) {
                        break;
                    }

                    if (((RowEditorPanel[])this.subjectData.get(subjectIndex))[lineIndex].getData().table.getValueAt(dataRow, 0).toString().equals("")) {
                        error.append("In Subject " + this.subjectBox.getItemAt(subjectIndex + 1).toString() + ", " + ((RowEditorPanel[])this.subjectData.get(subjectIndex))[lineIndex].getTitle() + "'s Data X" + (dataRow + 1) + " can't be blank!!" + System.getProperty("line.separator"));
                    } else if (((RowEditorPanel[])this.subjectData.get(subjectIndex))[lineIndex].getData().table.getValueAt(dataRow, 1).toString().equals("")) {
                        error.append("In Subject " + this.subjectBox.getItemAt(subjectIndex + 1).toString() + ", " + ((RowEditorPanel[])this.subjectData.get(subjectIndex))[lineIndex].getTitle() + "'s Data Y" + (dataRow + 1) + " can't be blank!!" + System.getProperty("line.separator"));
                    }
                }
            }
        }

        // A count of 1 means the box holds only the blank entry, so no subject has been stored.
        if (this.subjectBox.getItemCount() == 1) {
            error.append("Please complete \" Subject's Data/Weighting \" tab first!!");
        }

        return error.toString();
    }

    /**
     * Serialises one subject's flags as one "true;" or "false;" per check box plus a trailing
     * space; for flags {true,false,false,true} the result is "true;false;false;true; ".
     * loadSubjects splits this on ";" and reads the first four parts back. The stored array must
     * have at least as many entries as there are check boxes.
     */
    private String flagsToString(int subjectIndex) {
        boolean[] flags = (boolean[])this.flagsPerSubject.get(subjectIndex);
        String text = "";
        for(int index = 0; index < this.flagCheckBoxes.length; ++index) {
            if (flags[index]) {
                text = text + "true;";
            } else {
                text = text + "false;";
            }
        }
        return text + " ";
    }

    /**
     * Builds the weighting record from the selected scheme index and the text of all four
     * parameter fields as typed, including fields hidden for the chosen scheme.
     */
    private ModelHeader currentWeighting() {
        ModelHeader header = new ModelHeader(this.weightingBox.getSelectedIndex());
        header.setParameters(this.paramAField.getText(), this.paramBField.getText(), this.paramCField.getText(), this.paramDField.getText());
        return header;
    }

    /**
     * For each subject in the file, the reader's 1-based subject number and the current panels'
     * data produce loaded data, the panels are stored as that subject, and a fresh set of panels
     * is built for the next subject. resetLines runs first so the panels match the current line
     * names and modelType.
     */
    public final void loadSubjects(BoomerFileReader reader) {
        this.loadingSubject = true;
        this.resetLines();

        for(int index = 0; index < reader.getDataNum(); ++index) {
            ModelData[] data = new ModelData[this.lineTabs.length];

            int lineIndex;
            for(lineIndex = 0; lineIndex < this.lineTabs.length; ++lineIndex) {
                data[lineIndex] = this.lineTabs[lineIndex].getData();
            }

            // Subjects are numbered from 1 for the reader, so loop index 0 asks for subject 1.
            ModelData[] loaded = reader.loadStats(index + 1, data);

            for(lineIndex = 0; lineIndex < this.lineTabs.length; ++lineIndex) {
                this.lineTabs[lineIndex].setData(loaded[lineIndex]);
            }

            this.subjectData.add(this.lineTabs);
            if (this.lineTabs.length > 0) {
                // The box entry is the subject name that the reader stored as the label of the
                // first line panel's data.
                this.subjectBox.addItem(this.lineTabs[0].getLabel());
            }

            // The array just stored now belongs to subjectData, so a new array and new panels are
            // made rather than reusing them for the next subject.
            this.lineTabs = new RowEditorPanel[this.lineNames.size()];
            this.tabbedPane.removeAll();

            for(lineIndex = 0; lineIndex < this.lineNames.size(); ++lineIndex) {
                this.lineTabs[lineIndex] = new RowEditorPanel(this.modelType, this.lineNames.get(lineIndex).toString());
                this.tabbedPane.add(this.lineNames.get(lineIndex).toString(), this.lineTabs[lineIndex]);
            }

            // The flag text has the flagsToString form, for example "true;false;false;true; "; it
            // needs at least four ";"-separated parts, and any part other than exactly "true"
            // reads as false.
            String text = reader.loadFlags(index + 1, data);
            String[] parts = text.split(";");
            boolean[] flags = new boolean[4];

            for(lineIndex = 0; lineIndex < 4; ++lineIndex) {
                if (parts[lineIndex].equals("true")) {
                    flags[lineIndex] = true;
                } else {
                    flags[lineIndex] = false;
                }
            }

            this.flagsPerSubject.add(new boolean[]{flags[0], flags[1], flags[2], flags[3]});
        }

        this.loadingSubject = false;
        // Loading ends with no subject selected, leaving the user to pick one.
        this.subjectBox.setSelectedIndex(-1);
    }

    /**
     * Clears flag number index in every stored subject; box items 1 to count-1 map to
     * flagsPerSubject entries 0 to count-2.
     */
    final void clearFlag(int index) {
        for(int offset = 1; offset < this.subjectBox.getItemCount(); ++offset) {
            ((boolean[])this.flagsPerSubject.get(offset - 1))[index] = false;
        }

    }

    /**
     * Brings the panel in line with the model panel: copies the analysis type, mirrors the model
     * buttons, builds empty panels for the current line names and shows the controls for the type.
     * The loop is bounded by this panel's four model buttons and indexes the check boxes and the
     * model panel's buttons by the same position.
     */
    public final void resetLines() {
        this.modelType = this.mainFrame.modelPanel.getAnalysisType();
        this.subjectBox.setSelectedIndex(-1);

        for(int index = 0; index < this.modelButtons.length; ++index) {
            // A flag can be set only for a model whose button is enabled on the model panel.
            this.flagCheckBoxes[index].setEnabled(this.mainFrame.modelPanel.modelButtons[index].isEnabled());
            this.modelButtons[index].setText(this.mainFrame.modelPanel.modelButtons[index].getText());
            if (this.mainFrame.modelPanel.modelButtons[index].getText() != null) {
                this.modelButtons[index].setToolTipText("click this button back to PK/PD Modeling tab to view model definition in PARAMETER TAB (" + this.mainFrame.modelPanel.modelButtons[index].getToolTipText() + ")");
            } else {
                this.modelButtons[index].setToolTipText("");
            }

            this.modelButtons[index].setEnabled(this.mainFrame.modelPanel.modelButtons[index].isEnabled());
        }

        // The line names are read again here, so a change of lines on the model panel appears the
        // next time this runs.
        this.lineNames = this.mainFrame.modelPanel.getLineNames();
        this.lineTabs = new RowEditorPanel[this.lineNames.size()];
        this.tabbedPane.removeAll();

        for(int index = 0; index < this.lineNames.size(); ++index) {
            this.lineTabs[index] = new RowEditorPanel(this.modelType, this.lineNames.get(index).toString());
            this.tabbedPane.add(this.lineNames.get(index).toString(), this.lineTabs[index]);
        }

        // Only one set of controls is visible: weighting for any type but 1, error type for type
        // 1.
        if (this.modelType != 1) {
            this.weightingLabel.setVisible(true);
            this.weightingBox.setVisible(true);
            this.errorTypeLabel.setVisible(false);
            this.errorTypeBox.setVisible(false);
        } else {
            this.weightingLabel.setVisible(false);
            this.weightingBox.setVisible(false);
            this.errorTypeLabel.setVisible(true);
            this.errorTypeBox.setVisible(true);
        }

    }

    /**
     * Writes each stored subject in order, with its name from box item index+1, its panels' data
     * and its flags as a flagsToString text.
     */
    public final void saveTo(BoomerSettings settings) {
        for(int index = 0; index < this.subjectData.size(); ++index) {
            ModelData[] data = new ModelData[((RowEditorPanel[])this.subjectData.get(index)).length];

            for(int lineIndex = 0; lineIndex < ((RowEditorPanel[])this.subjectData.get(index)).length; ++lineIndex) {
                data[lineIndex] = ((RowEditorPanel[])this.subjectData.get(index))[lineIndex].getData();
            }

            settings.addDataSet(this.subjectBox.getItemAt(index + 1).toString(), data, this.flagsToString(index));
        }

    }

    /**
     * Every tab switch commits the values of the line being left before the new line is shown.
     */
    static void onTabChanged(SubjectPanel panel) {
        panel.commitLine();
    }

    /**
     * Forwards the error-type combo change with its new index.
     */
    static void onErrorTypeChanged(SubjectPanel panel, int select) {
        panel.updateErrorFactorVisibility(select);
    }

    /**
     * Resets the shared controls for the current analysis type, gives the panel a fresh array of
     * empty line panels, and unchecks every flag. A fresh array is needed because the previous one
     * may already be held in subjectData by addSubject or copySubject.
     */
    private void clearInputs() {
        if (this.modelType != 1) {
            this.weightingBox.setSelectedIndex(0);
            this.paramAField.setText("");
            this.paramBField.setText("");
            this.paramCField.setText("");
            this.paramDField.setText("");
        } else {
            this.errorTypeBox.setSelectedIndex(0);
            this.errorFactorField.setText("");
        }

        this.lineTabs = new RowEditorPanel[this.lineNames.size()];
        this.tabbedPane.removeAll();

        for(int index = 0; index < this.lineNames.size(); ++index) {
            this.lineTabs[index] = new RowEditorPanel(this.modelType, this.lineNames.get(index).toString());
            this.tabbedPane.add(this.lineNames.get(index).toString(), this.lineTabs[index]);
        }

        for(int index = 0; index < this.flagCheckBoxes.length; ++index) {
            this.flagCheckBoxes[index].setSelected(false);
        }

    }

    /**
     * Passes the Copy button's event, whose action command is set to "Copy" in initComponents, to
     * the cell selector of the selected line's panel; a tab must be selected.
     */
    final void onCopy(ActionEvent e) {
        this.lineTabs[this.tabbedPane.getSelectedIndex()].cellSelector.actionPerformed(e);
    }

    /**
     * Box index 0 (blank) and -1 (none) remove nothing. Both Vectors are shortened before the box
     * item is removed, because removing the selected item changes the selection and runs
     * onSubjectSelected, which reads the Vectors at the new index.
     */
    final void removeSubject() {
        if (this.subjectBox.getSelectedIndex() > 0) {
            this.subjectData.remove(this.subjectBox.getSelectedIndex() - 1);
            this.flagsPerSubject.remove(this.subjectBox.getSelectedIndex() - 1);
            this.subjectBox.removeItemAt(this.subjectBox.getSelectedIndex());
        }

    }

    /**
     * Stores the panels being edited as a new subject. It switches the box to the blank entry
     * first, asks for a name unless one is pending, rejects a name already in the box, writes the
     * shared controls into the selected line, then records the panels, a snapshot of the four
     * flags and the name, clears the inputs and selects the new entry.
     */
    final void addSubject() {
        this.subjectBox.setSelectedIndex(0);
        if (this.subjectName == null) {
            // Cancel or an empty name ends without any change.
            this.subjectName = JOptionPane.showInputDialog(this, "Please input the subject name.", "Input", JOptionPane.QUESTION_MESSAGE);
            if (this.subjectName == null || this.subjectName.equals("")) {
                return;
            }

            // The check includes the blank entry at index 0, so the name " " is rejected along
            // with every stored name.
            for(int index = 0; index < this.subjectBox.getItemCount(); ++index) {
                if (this.subjectBox.getItemAt(index).toString().equals(this.subjectName)) {
                    JOptionPane.showMessageDialog(this, "This subject name has been already existed!! Please try the other name.");
                    this.subjectName = null;
                    return;
                }
            }
        }

        // Only the selected tab's panel gets the shared control values here; other lines received
        // theirs from commitLine when their tab was left.
        if (this.modelType != 1) {
            this.lineTabs[this.tabbedPane.getSelectedIndex()].setRecord(this.currentWeighting());
        } else {
            this.lineTabs[this.tabbedPane.getSelectedIndex()].setError(this.errorTypeBox.getSelectedIndex(), this.errorFactorField.getText());
        }

        this.subjectData.add(this.lineTabs);
        this.flagsPerSubject.add(new boolean[]{this.flagCheckBoxes[0].isSelected(), this.flagCheckBoxes[1].isSelected(), this.flagCheckBoxes[2].isSelected(), this.flagCheckBoxes[3].isSelected()});
        this.subjectBox.addItem(this.subjectName);
        this.clearInputs();
        this.subjectName = null;
        // Selecting the new last entry runs onSubjectSelected, which reloads the stored panels and
        // controls for it.
        this.subjectBox.setSelectedIndex(this.subjectBox.getItemCount() - 1);
    }

    /**
     * Does the same as addSubject except that it does not switch to the blank entry first, so the
     * panels now shown, with their data, are stored under the new name. Its button is created
     * hidden in initComponents.
     */
    final void copySubject() {
        if (this.subjectName == null) {
            this.subjectName = JOptionPane.showInputDialog(this, "Please input the subject's name.", "Input", JOptionPane.QUESTION_MESSAGE);
            if (this.subjectName == null || this.subjectName.equals("")) {
                return;
            }

            for(int index = 0; index < this.subjectBox.getItemCount(); ++index) {
                if (this.subjectBox.getItemAt(index).toString().equals(this.subjectName)) {
                    JOptionPane.showMessageDialog(this, "This subject's name has been already existed!! Please try the other subject's name.");
                    this.subjectName = null;
                    return;
                }
            }
        }

        if (this.modelType != 1) {
            this.lineTabs[this.tabbedPane.getSelectedIndex()].setRecord(this.currentWeighting());
        } else {
            this.lineTabs[this.tabbedPane.getSelectedIndex()].setError(this.errorTypeBox.getSelectedIndex(), this.errorFactorField.getText());
        }

        this.subjectData.add(this.lineTabs);
        this.flagsPerSubject.add(new boolean[]{this.flagCheckBoxes[0].isSelected(), this.flagCheckBoxes[1].isSelected(), this.flagCheckBoxes[2].isSelected(), this.flagCheckBoxes[3].isSelected()});
        this.subjectBox.addItem(this.subjectName);
        this.clearInputs();
        this.subjectName = null;
        this.subjectBox.setSelectedIndex(this.subjectBox.getItemCount() - 1);
    }

    /**
     * Switches the main window to its PK/PD Modeling tab (1) and clicks the model panel's button
     * at the same position.
     */
    public final void onModelButton(ActionEvent e) {
        for(int index = 0; index < this.modelButtons.length; ++index) {
            if (e.getSource() == this.modelButtons[index]) {
                this.mainFrame.tabbedPane.setSelectedIndex(1);
                this.mainFrame.modelPanel.modelButtons[index].doClick();
            }
        }

    }

    /**
     * Passes the Paste button's event, whose action command is "Paste", to the cell selector of
     * the selected line's panel; a tab must be selected.
     */
    final void onPaste(ActionEvent e) {
        this.lineTabs[this.tabbedPane.getSelectedIndex()].cellSelector.actionPerformed(e);
    }

    /**
     * Opens the video menu at x 0 and y 35 relative to the help button, which is 35 pixels high,
     * so the menu drops just below it.
     */
    final void showHelpMenu() {
        this.helpMenu.show(this.helpButton, 0, 35);
    }

    /**
     * A ChangeListener on a check box also fires for rollover and press changes, so the same value
     * may be written to the stored flags several times.
     */
    final void onFlagChanged(ChangeEvent e) {
        // index 0 of the subject box is the blank entry for a new subject, which has no stored flags
        if (this.subjectBox.getSelectedIndex() > 0) {
            for(int index = 0; index < this.flagCheckBoxes.length; ++index) {
                if (e.getSource() == this.flagCheckBoxes[index]) {
                    ((boolean[])this.flagsPerSubject.get(this.subjectBox.getSelectedIndex() - 1))[index] = this.flagCheckBoxes[index].isSelected();
                }
            }

        }
    }

    /**
     * Commits the shown line first so its values are saved before the controls change, then shows
     * the error factor only for a non-zero error type. During setup or while commitLine itself
     * sets the box, no commit happens.
     */
    private void updateErrorFactorVisibility(int select) {
        if (!this.suppressEvents && this.subjectBox.getSelectedIndex() != -1) {
            this.commitLine();
        }

        if (select == 0) {
            this.errorFactorLabel.setVisible(false);
            this.errorFactorField.setVisible(false);
        } else {
            this.errorFactorLabel.setVisible(true);
            this.errorFactorField.setVisible(true);
        }

    }

    /**
     * Three cases: the blank entry gives empty panels for a new subject, a stored subject is
     * reloaded into the tabs and controls, and -1 (no selection) clears the inputs.
     */
    final void onSubjectSelected() {
        if (this.subjectBox.getSelectedIndex() == 0) {
            this.resetLines();
        } else if (this.subjectBox.getSelectedIndex() > 0) {
            if (!this.loadingSubject) {
                // Line names are read again so the stored subject is reshaped to the current
                // lines: panels are reused by position, and missing or null ones are replaced by
                // empty panels. For example a subject stored with 2 panels, shown while the model
                // has 3 lines, gets an empty third panel; with 1 line, only the first panel is
                // kept.
                this.lineNames = this.mainFrame.modelPanel.getLineNames();
                this.lineTabs = new RowEditorPanel[this.lineNames.size()];
                this.tabbedPane.removeAll();
                // With -1, the commitLine run by the tab events that follow only records a
                // position and writes no control values into this subject's panels.
                this.selectedLine = -1;

                for(int lineIndex = 0; lineIndex < this.lineNames.size(); ++lineIndex) {
                    if (lineIndex < ((RowEditorPanel[])this.subjectData.get(this.subjectBox.getSelectedIndex() - 1)).length) {
                        this.lineTabs[lineIndex] = ((RowEditorPanel[])this.subjectData.get(this.subjectBox.getSelectedIndex() - 1))[lineIndex];
                        if (this.lineTabs[lineIndex] == null) {
                            this.lineTabs[lineIndex] = new RowEditorPanel(this.modelType, this.lineNames.get(lineIndex).toString());
                        }
                    } else {
                        this.lineTabs[lineIndex] = new RowEditorPanel(this.modelType, this.lineNames.get(lineIndex).toString());
                    }

                    this.tabbedPane.add(this.lineNames.get(lineIndex).toString(), this.lineTabs[lineIndex]);
                }

                // The reshaped array replaces the stored one at the same position, so the Vector
                // keeps the same order as the box.
                this.subjectData.remove(this.subjectBox.getSelectedIndex() - 1);
                this.subjectData.insertElementAt(this.lineTabs, this.subjectBox.getSelectedIndex() - 1);

                // Restoring the check boxes runs onFlagChanged, which writes the same values back
                // into this subject's array.
                for(int flagIndex = 0; flagIndex < ((boolean[])this.flagsPerSubject.get(this.subjectBox.getSelectedIndex() - 1)).length; ++flagIndex) {
                    this.flagCheckBoxes[flagIndex].setSelected(((boolean[])this.flagsPerSubject.get(this.subjectBox.getSelectedIndex() - 1))[flagIndex]);
                }

                if (this.modelType != 1) {
                    this.paramAField.setText(this.lineTabs[0].getParamA());
                    this.paramBField.setText(this.lineTabs[0].getParamB());
                    this.paramCField.setText(this.lineTabs[0].getParamC());
                    this.paramDField.setText(this.lineTabs[0].getParamD());
                    this.weightingBox.setSelectedIndex(this.lineTabs[0].getWeightingScheme());
                } else {
                    // The factor is set before the box for the same reason as above.
                    this.errorFactorField.setText(this.lineTabs[0].getErrorFactor());
                    this.errorTypeBox.setSelectedIndex(this.lineTabs[0].getErrorType());
                }
            }

        } else {
            this.clearInputs();
        }
    }

    /**
     * Commits the shown line, then shows the parameter fields a given scheme needs: none below 3,
     * a and b for 3, a to c for 4, and a to d for 5. For example index 4 shows a, b and c and
     * hides d.
     */
    public final void updateParamVisibility(int weightingIndex) {
        if (!this.suppressEvents && this.subjectBox.getSelectedIndex() != -1) {
            this.commitLine();
        }

        if (weightingIndex >= 3) {
            this.paramALabel.setVisible(true);
            this.paramAField.setVisible(true);
            this.paramBLabel.setVisible(true);
            this.paramBField.setVisible(true);
            if (weightingIndex == 3) {
                this.paramCLabel.setVisible(false);
                this.paramCField.setVisible(false);
                this.paramDLabel.setVisible(false);
                this.paramDField.setVisible(false);
            }

            if (weightingIndex == 4) {
                this.paramCLabel.setVisible(true);
                this.paramCField.setVisible(true);
                this.paramDLabel.setVisible(false);
                this.paramDField.setVisible(false);
            }

            if (weightingIndex == 5) {
                this.paramCLabel.setVisible(true);
                this.paramCField.setVisible(true);
                this.paramDLabel.setVisible(true);
                this.paramDField.setVisible(true);
            }
        } else {
            this.paramALabel.setVisible(false);
            this.paramAField.setVisible(false);
            this.paramBLabel.setVisible(false);
            this.paramBField.setVisible(false);
            this.paramCLabel.setVisible(false);
            this.paramCField.setVisible(false);
            this.paramDLabel.setVisible(false);
            this.paramDField.setVisible(false);
        }

    }

    /**
     * Opens the matching help video in the browser; any exception from the launcher is dropped, so
     * a failed launch shows nothing.
     */
    static void openNormalFittingVideo() {
        try {
            BrowserLauncher.openURL("http://demo.example/JGuiB/normalfitting.avi");
        } catch (Exception ignored) {
        }
    }

    /**
     * Same as openNormalFittingVideo, for the simulation video.
     */
    static void openSimulationVideo() {
        try {
            BrowserLauncher.openURL("http://demo.example/JGuiB/simulation.avi");
        } catch (Exception ignored) {
        }
    }

    /**
     * Same as openNormalFittingVideo, for the Bayesian estimation video.
     */
    static void openBayesianVideo() {
        try {
            BrowserLauncher.openURL("http://demo.example/JGuiB/Bayesian.avi");
        } catch (Exception ignored) {
        }
    }

    /**
     * Same as openNormalFittingVideo, for the multiple dosage video.
     */
    static void openMultiDoseVideo() {
        try {
            BrowserLauncher.openURL("http://demo.example/JGuiB/multidose.avi");
        } catch (Exception ignored) {
        }
    }

    /**
     * Moves values between the shared controls and the line panels. The controls hold the line at
     * selectedLine, so their values are written into that panel; then the panel of the tab now
     * selected is read back into the controls, and selectedLine becomes that tab. For example,
     * after typing a=2 on tab 0 and switching to tab 1, tab 0's record gets a=2, the fields show
     * tab 1's values, and selectedLine is 1. Without a selected tab, recorded line or subject, it
     * only sets selectedLine to 0.
     */
    private void commitLine() {
        if (!this.loadingSubject) {
            if (this.tabbedPane.getSelectedIndex() != -1 && this.selectedLine != -1 && this.subjectBox.getSelectedIndex() != -1) {
                if (this.modelType != 1) {
                    this.lineTabs[this.selectedLine].setRecord(this.currentWeighting());
                    // The box change would otherwise run updateParamVisibility, and through it
                    // commitLine again, while the fields still hold the old line's values.
                    this.suppressEvents = true;
                    this.weightingBox.setSelectedIndex(this.lineTabs[this.tabbedPane.getSelectedIndex()].getWeightingScheme());
                    this.suppressEvents = false;
                    this.paramAField.setText(this.lineTabs[this.tabbedPane.getSelectedIndex()].getParamA());
                    this.paramBField.setText(this.lineTabs[this.tabbedPane.getSelectedIndex()].getParamB());
                    this.paramCField.setText(this.lineTabs[this.tabbedPane.getSelectedIndex()].getParamC());
                    this.paramDField.setText(this.lineTabs[this.tabbedPane.getSelectedIndex()].getParamD());
                } else {
                    this.lineTabs[this.selectedLine].setError(this.errorTypeBox.getSelectedIndex(), this.errorFactorField.getText());
                    // Same guard as above, for the error-type box and updateErrorFactorVisibility.
                    this.suppressEvents = true;
                    this.errorTypeBox.setSelectedIndex(this.lineTabs[this.tabbedPane.getSelectedIndex()].getErrorType());
                    this.suppressEvents = false;
                    this.errorFactorField.setText(this.lineTabs[this.tabbedPane.getSelectedIndex()].getErrorFactor());
                }

                this.selectedLine = this.tabbedPane.getSelectedIndex();
            } else {
                this.selectedLine = 0;
            }

        }
    }

    /**
     * Leaving the field commits its text, so a typed value reaches the line panel before another
     * tab or subject is shown.
     */
    final void onErrorFactorLost() {
        this.commitLine();
    }

    /**
     * Same as onErrorFactorLost, for parameter a.
     */
    final void onParamALost() {
        this.commitLine();
    }

    /**
     * Same as onErrorFactorLost, for parameter b.
     */
    final void onParamBLost() {
        this.commitLine();
    }

    /**
     * Same as onErrorFactorLost, for parameter c.
     */
    final void onParamCLost() {
        this.commitLine();
    }

    /**
     * Same as onErrorFactorLost, for parameter d.
     */
    final void onParamDLost() {
        this.commitLine();
    }

    /**
     * The layout is null, so every component is placed by its bounds.
     */
    private void initComponents() throws Exception {
        this.weightingLabel.setFont(new Font("Dialog", Font.BOLD, 13));
        this.weightingLabel.setText("WEIGHTING SCHEME");
        this.weightingLabel.setBounds(new Rectangle(178, 12, 133, 18));
        this.setLayout(null);
        this.weightingBox.setFont(new Font("Dialog", Font.BOLD, 11));
        this.weightingBox.setBounds(new Rectangle(146, 37, 208, 25));
        // Hides all four parameter fields at start; no subject is selected yet, so nothing is
        // committed.
        this.updateParamVisibility(0);

        for(int index = 0; index < 4; ++index) {
            this.flagCheckBoxes[index].setText("");
            // Rows are 35 pixels apart from y 230, so flags and model buttons sit at y 230, 265,
            // 300 and 335, side by side.
            this.flagCheckBoxes[index].setBounds(new Rectangle(40, 230 + 35 * index, 19, 30));
            this.flagCheckBoxes[index].addChangeListener(new ChangeListener() {
                public final void stateChanged(ChangeEvent changeEvent) {
                    SubjectPanel.this.onFlagChanged(changeEvent);
                }
            });
            this.modelButtons[index].setBounds(new Rectangle(65, 230 + 35 * index, 231, 30));
            this.modelButtons[index].setText("Model " + (index + 1));
            this.modelButtons[index].setEnabled(false);
            this.modelButtons[index].addActionListener(new ActionListener() {
                public final void actionPerformed(ActionEvent actionEvent) {
                    SubjectPanel.this.onModelButton(actionEvent);
                }
            });
        }

        this.copySubjectButton.setBounds(new Rectangle(322, 210, 18, 17));
        this.copySubjectButton.setFont(new Font("Dialog", Font.PLAIN, 8));
        this.copySubjectButton.setToolTipText("Copy Present Subject");
        this.copySubjectButton.setText("");
        this.copySubjectButton.setVisible(false);
        this.copySubjectButton.addActionListener(new ActionListener() {
            public final void actionPerformed(ActionEvent actionEvent) {
                SubjectPanel.this.copySubject();
            }
        });
        this.removeSubjectButton.addActionListener(new ActionListener() {
            public final void actionPerformed(ActionEvent actionEvent) {
                SubjectPanel.this.removeSubject();
            }
        });
        this.removeSubjectButton.setBounds(new Rectangle(670, 140, 60, 55));
        this.removeSubjectButton.setFont(new Font("Dialog", Font.PLAIN, 12));
        this.removeSubjectButton.setBorder(null);
        this.removeSubjectButton.setToolTipText("Remove Present Subject");
        this.removeSubjectButton.setIcon(new ImageIcon(ImageLoader.loadImage("RS.gif")));
        this.removeSubjectButton.setMargin(new Insets(2, 10, 2, 10));
        this.removeSubjectButton.setText("");
        this.subjectLabel.setBounds(new Rectangle(33, 12, 77, 18));
        this.subjectLabel.setFont(new Font("Dialog", Font.BOLD, 15));
        this.subjectLabel.setText("SUBJECT");
        this.subjectBox.setBounds(new Rectangle(13, 37, 120, 25));
        // The blank entry at index 0 is added before the listener, so setting it up does not run
        // onSubjectSelected; -1 leaves nothing selected.
        this.subjectBox.addItem(" ");
        this.subjectBox.setSelectedIndex(-1);
        this.subjectBox.addItemListener(new ItemListener() {
            public final void itemStateChanged(ItemEvent itemEvent) {
                SubjectPanel.this.onSubjectSelected();
            }
        });
        this.paramALabel.setText("a=");
        this.paramALabel.setBounds(new Rectangle(160, 75, 28, 25));
        this.paramBLabel.setBounds(new Rectangle(160, 105, 28, 25));
        this.paramBLabel.setText("b=");
        this.paramCLabel.setBounds(new Rectangle(160, 135, 28, 25));
        this.paramCLabel.setText("c=");
        this.paramDLabel.setBounds(new Rectangle(160, 165, 28, 25));
        this.paramDLabel.setText("d=");
        this.paramAField.setText("");
        this.paramAField.setBounds(new Rectangle(175, 75, 45, 22));
        this.paramAField.setHorizontalAlignment(SwingConstants.RIGHT);
        this.paramAField.addFocusListener(new FocusAdapter() {
            public final void focusLost(FocusEvent focusEvent) {
                SubjectPanel.this.onParamALost();
            }
        });
        this.paramBField.setText("");
        this.paramBField.setBounds(new Rectangle(175, 105, 45, 22));
        this.paramBField.setHorizontalAlignment(SwingConstants.RIGHT);
        this.paramBField.addFocusListener(new FocusAdapter() {
            public final void focusLost(FocusEvent focusEvent) {
                SubjectPanel.this.onParamBLost();
            }
        });
        this.paramCField.setText("");
        this.paramCField.setBounds(new Rectangle(175, 135, 45, 22));
        this.paramCField.setHorizontalAlignment(SwingConstants.RIGHT);
        this.paramCField.addFocusListener(new FocusAdapter() {
            public final void focusLost(FocusEvent focusEvent) {
                SubjectPanel.this.onParamCLost();
            }
        });
        this.paramDField.setText("");
        this.paramDField.setBounds(new Rectangle(175, 165, 45, 22));
        this.paramDField.setHorizontalAlignment(SwingConstants.RIGHT);
        this.paramDField.addFocusListener(new FocusAdapter() {
            public final void focusLost(FocusEvent focusEvent) {
                SubjectPanel.this.onParamDLost();
            }
        });
        // The weighting listener passes the new index, so the parameter fields follow the chosen
        // scheme and the shown line is committed first.
        this.weightingBox.addItemListener(new ItemListener() {
            public final void itemStateChanged(ItemEvent itemEvent) {
                SubjectPanel.this.updateParamVisibility(SubjectPanel.this.weightingBox.getSelectedIndex());
            }
        });
        this.tabbedPane.setBounds(new Rectangle(360, 30, 300, 330));
        this.tabbedPane.addChangeListener(new ChangeListener() {
            public final void stateChanged(ChangeEvent changeEvent) {
                SubjectPanel.onTabChanged(SubjectPanel.this);
            }
        });
        this.errorTypeLabel.setBounds(new Rectangle(195, 12, 98, 18));
        this.errorTypeLabel.setFont(new Font("Dialog", Font.BOLD, 13));
        this.errorTypeLabel.setText("ERROR TYPE");
        this.errorTypeBox.setFont(new Font("Dialog", Font.BOLD, 11));
        this.errorTypeBox.setBounds(new Rectangle(158, 37, 185, 25));
        this.errorTypeBox.addItemListener(new ItemListener() {
            public final void itemStateChanged(ItemEvent itemEvent) {
                SubjectPanel.onErrorTypeChanged(SubjectPanel.this, SubjectPanel.this.errorTypeBox.getSelectedIndex());
            }
        });
        // Hides the error factor until a non-zero error type is chosen.
        this.updateErrorFactorVisibility(0);
        this.errorFactorLabel.setBounds(new Rectangle(160, 70, 110, 25));
        this.errorFactorLabel.setFont(new Font("Dialog", Font.BOLD, 12));
        this.errorFactorLabel.setText("ERROR FACTOR = ");
        this.errorFactorField.setBounds(new Rectangle(270, 70, 45, 25));
        this.errorFactorField.setHorizontalAlignment(SwingConstants.RIGHT);
        this.errorFactorField.addFocusListener(new FocusAdapter() {
            public final void focusLost(FocusEvent focusEvent) {
                SubjectPanel.this.onErrorFactorLost();
            }
        });
        this.helpButton.setBackground(Color.lightGray);
        this.helpButton.setBounds(new Rectangle(695, 3, 35, 35));
        this.helpButton.setFont(new Font("MS Sans Serif", Font.PLAIN, 11));
        this.helpButton.setBorder(BorderFactory.createRaisedBevelBorder());
        this.helpButton.setPreferredSize(new Dimension(32, 32));
        this.helpButton.setToolTipText("How To (download video demo from JGuiB website)");
        this.helpButton.setIcon(new ImageIcon(ImageLoader.loadImage("HT.gif")));
        this.helpButton.setInputVerifier(null);
        this.helpButton.setVerifyInputWhenFocusTarget(true);
        this.helpButton.setHorizontalAlignment(SwingConstants.CENTER);
        this.helpButton.setHorizontalTextPosition(SwingConstants.CENTER);
        this.helpButton.setMargin(new Insets(1, 1, 1, 1));
        this.helpButton.setText("");
        this.helpButton.setVerticalAlignment(SwingConstants.CENTER);
        this.helpButton.setVerticalTextPosition(SwingConstants.CENTER);
        this.helpButton.addActionListener(new ActionListener() {
            public final void actionPerformed(ActionEvent actionEvent) {
                SubjectPanel.this.showHelpMenu();
            }
        });
        this.modelToolbarLabel.setFont(new Font("Dialog", Font.BOLD, 13));
        this.modelToolbarLabel.setText("MODEL TOOLBAR");
        this.modelToolbarLabel.setBounds(new Rectangle(130, 205, 125, 25));
        this.dataLineLabel.setFont(new Font("Dialog", Font.BOLD, 15));
        this.dataLineLabel.setText("DATA LINE TAB");
        this.dataLineLabel.setBounds(new Rectangle(453, 4, 130, 32));
        // An etched, text-free label used as a frame around the weighting and error controls; it
        // is added after them, and Swing paints components added earlier on top, so it stays
        // behind them.
        this.dataLineFrame.setBounds(new Rectangle(141, 4, 216, 199));
        this.dataLineFrame.setText("");
        this.dataLineFrame.setBorder(BorderFactory.createEtchedBorder());
        this.dataLineFrame.setForeground(Color.black);
        this.dataLineFrame.setBackground(Color.lightGray);
        this.addSubjectButton.addActionListener(new ActionListener() {
            public final void actionPerformed(ActionEvent actionEvent) {
                SubjectPanel.this.addSubject();
            }
        });
        this.addSubjectButton.setToolTipText("Add New Subject");
        this.addSubjectButton.setIcon(new ImageIcon(ImageLoader.loadImage("AS.gif")));
        this.addSubjectButton.setText("");
        this.addSubjectButton.setFont(new Font("Dialog", Font.PLAIN, 12));
        this.addSubjectButton.setBorder(null);
        this.addSubjectButton.setBounds(new Rectangle(670, 70, 60, 55));
        this.copyButton.setBounds(new Rectangle(669, 210, 60, 55));
        this.copyButton.setToolTipText("Copy");
        this.copyButton.setIcon(new ImageIcon(ImageLoader.loadImage("Copy.gif")));
        this.copyButton.setActionCommand("Copy");
        this.copyButton.setText("");
        this.copyButton.setFont(new Font("Dialog", Font.PLAIN, 12));
        this.copyButton.setBorder(null);
        this.copyButton.addActionListener(new ActionListener() {
            public final void actionPerformed(ActionEvent actionEvent) {
                SubjectPanel.this.onCopy(actionEvent);
            }
        });
        this.pasteButton.setBounds(new Rectangle(670, 280, 60, 55));
        this.pasteButton.setToolTipText("Paste");
        this.pasteButton.setIcon(new ImageIcon(ImageLoader.loadImage("Paste.gif")));
        this.pasteButton.setActionCommand("Paste");
        this.pasteButton.setText("");
        this.pasteButton.setFont(new Font("Dialog", Font.PLAIN, 12));
        this.pasteButton.setBorder(null);
        this.pasteButton.addActionListener(new ActionListener() {
            public final void actionPerformed(ActionEvent actionEvent) {
                SubjectPanel.this.onPaste(actionEvent);
            }
        });
        this.normalFittingItem.setFont(new Font("MS Reference Sans Serif", Font.PLAIN, 12));
        this.normalFittingItem.setText("Normal Fitting");
        this.normalFittingItem.addActionListener(new ActionListener() {
            public final void actionPerformed(ActionEvent actionEvent) {
                SubjectPanel.openNormalFittingVideo();
            }
        });
        this.simulationItem.setFont(new Font("MS Reference Sans Serif", Font.PLAIN, 12));
        this.simulationItem.setText("Simulation");
        this.simulationItem.addActionListener(new ActionListener() {
            public final void actionPerformed(ActionEvent actionEvent) {
                SubjectPanel.openSimulationVideo();
            }
        });
        this.bayesianItem.setFont(new Font("MS Reference Sans Serif", Font.PLAIN, 12));
        this.bayesianItem.setText("Bayesian Estimation");
        this.bayesianItem.addActionListener(new ActionListener() {
            public final void actionPerformed(ActionEvent actionEvent) {
                SubjectPanel.openBayesianVideo();
            }
        });
        this.helpMenu.setFont(new Font("MS Reference Sans Serif", Font.PLAIN, 12));
        this.multiDoseItem.setFont(new Font("MS Reference Sans Serif", Font.PLAIN, 12));
        this.multiDoseItem.setText("Multiple Dosage Regimen");
        this.multiDoseItem.addActionListener(new ActionListener() {
            public final void actionPerformed(ActionEvent actionEvent) {
                SubjectPanel.openMultiDoseVideo();
            }
        });
        // Components are placed by their bounds, and the order of adding sets which overlapping
        // one is painted on top.
        this.add(this.helpButton, null);
        this.add(this.modelToolbarLabel, null);
        this.add(this.subjectLabel, null);
        this.add(this.subjectBox, null);
        this.add(this.paramBField, null);
        this.add(this.errorFactorField, null);
        this.add(this.paramDLabel, null);
        this.add(this.paramAField, null);
        this.add(this.errorFactorLabel, null);
        this.add(this.paramCField, null);
        this.add(this.paramCLabel, null);
        this.add(this.paramALabel, null);
        this.add(this.paramDField, null);
        this.add(this.paramBLabel, null);
        this.add(this.weightingLabel, null);
        this.add(this.errorTypeLabel, null);
        this.add(this.errorTypeBox, null);
        this.add(this.weightingBox, null);
        this.add(this.dataLineFrame, null);
        this.add(this.tabbedPane, null);
        this.add(this.dataLineLabel, null);
        this.add(this.removeSubjectButton, null);
        this.add(this.addSubjectButton, null);
        this.add(this.copySubjectButton, null);
        this.add(this.copyButton, null);
        this.add(this.pasteButton, null);
        this.add(this.flagCheckBoxes[0], null);
        this.add(this.flagCheckBoxes[1], null);
        this.add(this.flagCheckBoxes[2], null);
        this.add(this.flagCheckBoxes[3], null);
        this.add(this.modelButtons[0], null);
        this.add(this.modelButtons[1], null);
        this.add(this.modelButtons[2], null);
        this.add(this.modelButtons[3], null);
        // The menu lists the four videos in this order under the help button.
        this.helpMenu.add(this.normalFittingItem);
        this.helpMenu.add(this.simulationItem);
        this.helpMenu.add(this.bayesianItem);
        this.helpMenu.add(this.multiDoseItem);
    }
}
