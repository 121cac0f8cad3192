package hospital.javagui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Chooser filter for project files: shows folders and "*.prj" files.
 */
final class ProjectFileFilter extends FileFilter {
  public final boolean accept(File file) {
    return file.isDirectory() || file.getName().endsWith(".prj");
  }

  public final String getDescription() {
    return "Project File (*.prj)";
  }
}
