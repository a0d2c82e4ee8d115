package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

// Stand-in for a YAML config file of top-level keys.
public class FileConfiguration {

    private Map<String, Object> values;

    public void load(File file) {
        try(Reader in = Files.newBufferedReader(file.toPath())) {
            values = new Yaml().load(in);
        } catch(IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void save(File file) {
        try(Writer out = Files.newBufferedWriter(file.toPath())) {
            new Yaml().dump(values, out);
        } catch(IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void set(String path, Object value) {
        values.put(path, value);
    }

    public int getInt(String path) {
        return (int) getDouble(path);
    }

    public long getLong(String path) {
        return (long) getDouble(path);
    }

    public double getDouble(String path) {
        // A missing key throws here, while Bukkit's getDouble returns a default.
        return ((Number) values.get(path)).doubleValue();
    }

    public String getString(String path) {
        // A missing key gives the text "null" here, while Bukkit gives null.
        return String.valueOf(values.get(path));
    }
}
