/*
 * Persists three strings by serializing a whole Settings object into "Setting.ini" in the working
 * directory. Each static getter opens and deserializes the file again and returns "" on any
 * failure, including a missing file. Each setter first reloads the stored values into this
 * instance, so that changing one field keeps the others, and then rewrites the whole file; write
 * errors are ignored.
 */
package hospital.javagui.domain;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class Settings implements Serializable {

    /**
     * The empty defaults are what gets saved for fields that were never set and could not be
     * reloaded.
     */
    private String dirPath    = "";
    private String lastModel  = "";
    private String lastFile   = "";

    public static String getDirPath() {
        try {
            ObjectInputStream in = new ObjectInputStream (new FileInputStream ("Setting.ini"));
                
            Settings setting = (Settings)in.readObject();
            in.close();
                
            return setting.dirPath;
            
        } catch (Exception e) {
            return "";
        }
    }

    public static String getLastModel() {
        try {
            ObjectInputStream in = new ObjectInputStream (new FileInputStream ("Setting.ini"));
                
            Settings setting = (Settings)in.readObject();
            in.close();
                
            return setting.lastModel;
            
        } catch (Exception e) {
            return "";
        }
    }

    public static String getLastFile() {
        try {
            ObjectInputStream in = new ObjectInputStream (new FileInputStream ("Setting.ini"));
                
            Settings setting = (Settings)in.readObject();
            in.close();
                
            return setting.lastFile;
            
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * When the file is missing or unreadable, the fields keep their current values.
     */
    private void loadSettings() {
        try {
            ObjectInputStream in = new ObjectInputStream (new FileInputStream ("Setting.ini"));
                
            Settings setting = (Settings)in.readObject();
            in.close();
                
            dirPath     = setting.dirPath;
            lastModel   = setting.lastModel;
            lastFile    = setting.lastFile;
            
        } catch (Exception e) {}
    }

    public final void setDirPath(String dirPath) {
        // Reloading first keeps lastModel and lastFile from being overwritten with this instance's
        // defaults.
        loadSettings();
        try {
            this.dirPath = dirPath;
           
            // Opening the stream truncates the file, so the object written next replaces all three
            // stored values.
            ObjectOutputStream out = new ObjectOutputStream (new FileOutputStream ("Setting.ini"));
                
            out.writeObject(this);        
            out.flush ();
            out.close ();
            
        } catch (Exception e) {}
    }

    public final void setLastSelection(String modelName, String fileName) {
        // Same reload-then-write order as setDirPath, so the stored dirPath survives.
        loadSettings();
        this.lastModel  = modelName;
        this.lastFile   = fileName;
        try {           
            ObjectOutputStream out = new ObjectOutputStream (new FileOutputStream ("Setting.ini"));
                
            out.writeObject(this);        
            out.flush ();
            out.close ();
            
        } catch (Exception e) {}
    }
}
