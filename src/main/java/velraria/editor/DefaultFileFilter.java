package velraria.editor;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter that shows directories and the files whose name ends in one extension, in
 * any letter case.
 */
public class DefaultFileFilter extends FileFilter {

    private final String extension;

    private final String description;

    /**
     * @param extension the ending to accept, with its dot, e.g. ".txt"
     * @param description the text the chooser shows for this filter
     */
    public DefaultFileFilter(String extension, String description) {
        this.extension = extension.toLowerCase();
        this.description = description;
    }

    @Override
    public boolean accept(File file) {
        return file.isDirectory() || file.getName().toLowerCase().endsWith(extension);
    }

    @Override
    public String getDescription() {
        return description;
    }
}
