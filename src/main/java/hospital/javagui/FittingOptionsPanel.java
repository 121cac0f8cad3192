/*
 * Builds a fixed-position Swing panel for choosing a numerical integration method and a fitting
 * algorithm, along with their tolerance fields (DC, PC, relative and absolute error). Choosing an
 * entry in either combo box calls onMethodChanged or onIntegrationChanged, which show or hide the
 * fields that choice uses and, outside a refresh, fill in default values. Field visibility then
 * decides what is exported: getSettings puts an empty string for each hidden field into a
 * Hashtable keyed FA, NI, DC, PC, RE and AE, while applySettings passes "-1" for hidden fields to
 * BoomerSettings. setSettings loads values from a BoomerFileReader, and refreshFields re-applies
 * the method-dependent visibility without overwriting those loaded texts.
 */
package hospital.javagui;

import hospital.javagui.domain.BoomerFileReader;
import hospital.javagui.domain.BoomerSettings;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public final class FittingOptionsPanel extends JPanel {
  /**
   * True only around the onMethodChanged call in refreshFields, so that call fixes visibility but
   * leaves the DC and PC texts as they are.
   */
  boolean updating = false;
  JComboBox methodCombo;
  JComboBox integrationCombo;
  JLabel frameLabel;
  JLabel spacerLabel;
  JLabel absoluteErrorLabel;
  JLabel dcLabel;
  JLabel fittingTitle;
  JLabel integrationTitle;
  JLabel pcLabel;
  JLabel relativeErrorLabel;
  JTextField absoluteErrorField;
  JTextField dcField;
  JTextField pcField;
  JTextField relativeErrorField;

  public FittingOptionsPanel() {
    this.frameLabel = new JLabel();
    this.spacerLabel = new JLabel();
    this.fittingTitle = new JLabel();
    this.integrationTitle = new JLabel();
    // Indices 0 to 2 use the DC field and indices 3 and 4 hide it, as onMethodChanged decides.
    this.methodCombo = new JComboBox(new String[]{"Gauss Newton", "Damping Gauss Newton", "Marquardt", "Simplex", "Simplex→Damping GN"});
    // Indices 0 and 1 use only the relative error, 2 uses both errors, and 3 to 5 use only the
    // absolute error.
    this.integrationCombo = new JComboBox(new String[]{"Classical 4th order Runge-Kutta", "Runge-Kutta-Gill", "Fehlberg RKF5", "Adams Predictor-Corrector", "Gears with PEDERV", "Gears without PEDERV"});
    this.dcLabel = new JLabel();
    this.dcField = new JTextField();
    this.pcLabel = new JLabel();
    this.pcField = new JTextField();
    this.absoluteErrorLabel = new JLabel();
    this.relativeErrorLabel = new JLabel();
    this.absoluteErrorField = new JTextField();
    this.relativeErrorField = new JTextField();

    // If building fails, the exception is only printed and the panel is left partly laid out.
    try {
      this.initComponents();
    } catch (Exception ex) {
      ex.printStackTrace();
    }

  }

  /**
   * isVisible reads each component's own flag, so the result is correct even before the panel is
   * on screen; for example, with Simplex (3) and Runge-Kutta (0) selected, FA is "3", DC is "" and
   * AE is "".
   */
  public final Hashtable getSettings() {
    Hashtable<String, String> result = new Hashtable();
    if (this.methodCombo.isVisible()) {
      result.put("FA", String.valueOf(this.methodCombo.getSelectedIndex()));
    } else {
      result.put("FA", "");
    }

    // NI is always written, because no shown code hides the integration combo.
    result.put("NI", String.valueOf(this.integrationCombo.getSelectedIndex()));
    if (this.dcField.isVisible()) {
      result.put("DC", this.dcField.getText());
    } else {
      result.put("DC", "");
    }

    if (this.pcField.isVisible()) {
      result.put("PC", this.pcField.getText());
    } else {
      result.put("PC", "");
    }

    if (this.relativeErrorField.isVisible()) {
      result.put("RE", this.relativeErrorField.getText());
    } else {
      result.put("RE", "");
    }

    if (this.absoluteErrorField.isVisible()) {
      result.put("AE", this.absoluteErrorField.getText());
    } else {
      result.put("AE", "");
    }

    return result;
  }

  /**
   * Throws IllegalArgumentException from JComboBox if the file's FA or NI index is outside its
   * combo's range.
   */
  public final void setSettings(BoomerFileReader boomerFileReader) {
    // The method is selected before the texts are set: if the index changes, the item listener
    // runs onMethodChanged, which resets DC and PC to defaults, and the next two lines then
    // replace those defaults with the file's values.
    this.methodCombo.setSelectedIndex(boomerFileReader.getFa());
    this.dcField.setText(String.valueOf(boomerFileReader.getDc()));
    this.pcField.setText(String.valueOf(boomerFileReader.getPc()));
    // onIntegrationChanged always overwrites RE and AE when the selection changes, so the file's
    // values must be written after this line.
    this.integrationCombo.setSelectedIndex(boomerFileReader.getNi());
    this.relativeErrorField.setText(String.valueOf(boomerFileReader.getRe()));
    this.absoluteErrorField.setText(String.valueOf(boomerFileReader.getAe()));
  }

  /**
   * All fitting controls end up visible, and then DC is hidden again if the current method is 3 or
   * 4.
   */
  public final void refreshFields() {
    this.fittingTitle.setVisible(false);
    this.methodCombo.setVisible(false);
    this.dcLabel.setVisible(false);
    this.dcField.setVisible(false);
    this.pcLabel.setVisible(false);
    this.pcField.setVisible(false);
    this.fittingTitle.setVisible(true);
    this.methodCombo.setVisible(true);
    this.dcLabel.setVisible(true);
    this.dcField.setVisible(true);
    this.pcLabel.setVisible(true);
    this.pcField.setVisible(true);
    this.updating = true;
    // With updating set, onMethodChanged changes only visibility, so values loaded by setSettings
    // survive.
    this.onMethodChanged(this.methodCombo.getSelectedIndex());
    this.updating = false;
  }

  /**
   * A hidden field is sent as "-1"; for example, Adams (3) hides RE, so re is "-1" while ae
   * carries the field text.
   */
  public final void applySettings(BoomerSettings settings) {
    String dc;
    if (this.dcField.isVisible()) {
      dc = this.dcField.getText();
    } else {
      dc = "-1";
    }

    String pc;
    if (this.pcField.isVisible()) {
      pc = this.pcField.getText();
    } else {
      pc = "-1";
    }

    String re;
    if (this.relativeErrorField.isVisible()) {
      re = this.relativeErrorField.getText();
    } else {
      re = "-1";
    }

    String ae;
    if (this.absoluteErrorField.isVisible()) {
      ae = this.absoluteErrorField.getText();
    } else {
      ae = "-1";
    }

    settings.setFaDcPc(this.methodCombo.getSelectedIndex(), dc, pc);
    settings.setNiReAe(this.integrationCombo.getSelectedIndex(), re, ae);
  }

  /**
   * PC stays visible for every method; an index outside 0 to 4, such as -1 with no selection,
   * changes nothing.
   */
  public final void onMethodChanged(int option) {
    switch (option) {
      case 0:
      case 1:
      case 2:
        this.dcLabel.setVisible(true);
        this.dcField.setVisible(true);
        // During a refresh the current texts are kept; otherwise the method's default tolerances
        // are filled in.
        if (this.updating) {
          return;
        }

        this.dcField.setText("0.001");
        this.pcField.setText("0.00001");
        return;
      case 3:
      case 4:
        this.dcLabel.setVisible(false);
        this.dcField.setVisible(false);
        if (this.updating) {
          return;
        }

        this.dcField.setText("");
        this.pcField.setText("0.00001");
      default:
    }
  }

  /**
   * Unlike onMethodChanged, this ignores updating, so every call resets the error texts to the
   * method's defaults: 0.0001 for relative error, and 0.0001 or 0.001 for absolute error.
   */
  public final void onIntegrationChanged(int option) {
    switch (option) {
      case 0:
      case 1:
        this.relativeErrorLabel.setVisible(true);
        this.relativeErrorField.setVisible(true);
        this.relativeErrorField.setText("0.0001");
        this.absoluteErrorLabel.setVisible(false);
        this.absoluteErrorField.setVisible(false);
        this.absoluteErrorField.setText("");
        return;
      case 2:
        this.relativeErrorLabel.setVisible(true);
        this.relativeErrorField.setVisible(true);
        this.relativeErrorField.setText("0.0001");
        this.absoluteErrorLabel.setVisible(true);
        this.absoluteErrorField.setVisible(true);
        this.absoluteErrorField.setText("0.0001");
        return;
      case 3:
      case 4:
      case 5:
        this.relativeErrorLabel.setVisible(false);
        this.relativeErrorField.setVisible(false);
        this.relativeErrorField.setText("");
        this.absoluteErrorLabel.setVisible(true);
        this.absoluteErrorField.setVisible(true);
        this.absoluteErrorField.setText("0.001");
      default:
    }
  }

  /**
   * Uses a null layout, so every component is placed only by the bounds set here.
   */
  private void initComponents() throws Exception {
    this.setLayout(null);
    this.fittingTitle.setFont(new Font("Dialog", Font.BOLD, 13));
    this.fittingTitle.setText("FITTING ALGORITHM");
    this.fittingTitle.setBounds(new Rectangle(25, 190, 141, 24));
    this.integrationTitle.setBounds(new Rectangle(25, 15, 169, 24));
    this.integrationTitle.setFont(new Font("Dialog", Font.BOLD, 13));
    this.integrationTitle.setText("NUMERICAL INTEGRATION");
    this.methodCombo.setBounds(new Rectangle(25, 220, 185, 24));
    // Runs before the listener is attached, giving DC its default values for Gauss Newton.
    this.onMethodChanged(0);
    this.methodCombo.addItemListener(new ItemListener() {
      public final void itemStateChanged(ItemEvent ie) {
        // Reads the combo's current index rather than the event's item, so it always acts on the
        // newly selected entry.
        FittingOptionsPanel.this.onMethodChanged(FittingOptionsPanel.this.methodCombo.getSelectedIndex());
      }
    });
    this.integrationCombo.setBounds(new Rectangle(25, 45, 183, 24));
    this.onIntegrationChanged(0);
    this.integrationCombo.addItemListener(new ItemListener() {
      public final void itemStateChanged(ItemEvent ie) {
        FittingOptionsPanel.this.onIntegrationChanged(FittingOptionsPanel.this.integrationCombo.getSelectedIndex());
      }
    });
    this.dcLabel.setBounds(new Rectangle(25, 252, 126, 19));
    this.dcLabel.setText("DC for Jacobian");
    this.dcField.setHorizontalAlignment(SwingConstants.RIGHT);
    this.dcField.setBounds(new Rectangle(25, 275, 106, 25));
    this.pcLabel.setText("PC for convergence ");
    this.pcLabel.setBounds(new Rectangle(25, 305, 126, 19));
    this.pcField.setHorizontalAlignment(SwingConstants.RIGHT);
    this.pcField.setBounds(new Rectangle(25, 330, 106, 25));
    this.absoluteErrorLabel.setBounds(new Rectangle(25, 121, 126, 19));
    this.absoluteErrorLabel.setText("Absolute Error");
    this.relativeErrorLabel.setText("Relative Error");
    this.relativeErrorLabel.setBounds(new Rectangle(25, 73, 126, 19));
    this.absoluteErrorField.setHorizontalAlignment(SwingConstants.RIGHT);
    this.absoluteErrorField.setBounds(new Rectangle(25, 144, 106, 25));
    this.relativeErrorField.setHorizontalAlignment(SwingConstants.RIGHT);
    this.relativeErrorField.setBounds(new Rectangle(25, 91, 106, 26));
    this.frameLabel.setBackground(Color.lightGray);
    this.frameLabel.setForeground(Color.black);
    this.frameLabel.setBorder(BorderFactory.createEtchedBorder());
    this.frameLabel.setText("");
    this.frameLabel.setBounds(new Rectangle(10, 10, 217, 356));
    this.add(this.spacerLabel, null);
    this.add(this.frameLabel, null);
    this.add(this.integrationTitle, null);
    this.add(this.integrationCombo, null);
    this.add(this.relativeErrorLabel, null);
    this.add(this.absoluteErrorLabel, null);
    this.add(this.absoluteErrorField, null);
    this.add(this.relativeErrorField, null);
    this.add(this.methodCombo, null);
    this.add(this.fittingTitle, null);
    this.add(this.dcLabel, null);
    this.add(this.dcField, null);
    this.add(this.pcLabel, null);
    this.add(this.pcField, null);
    // These calls come after the listeners are attached, so they fire: Fehlberg (2) shows both
    // error fields at 0.0001, and Simplex→Damping GN (4) hides DC and sets PC to 0.00001.
    this.integrationCombo.setSelectedIndex(2);
    this.methodCombo.setSelectedIndex(4);
  }
}
