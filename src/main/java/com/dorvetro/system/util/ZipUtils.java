/*
 * Extracts a zip into a folder with percentage progress callbacks, and builds a zip from a list of
 * files and folders. Extraction makes two passes over the entries: the first totals uncompressed
 * sizes, and the second writes the files and reports progress against that total. Both directions
 * run synchronously on the calling thread. Failures surface as onError during extraction and as a
 * null return during compression.
 */
package com.dorvetro.system.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

    /**
     * Callbacks for UnZipFolder. Percentages are reported in rising order without repeats, and
     * then either onDone or onError ends the run.
     */
    public interface IProgress {
        void onProgress(int percentDone);

        void onDone();

        void onError(String error);
    }

    /**
     * 解压 zip 到文件夹，回报解压进度（百分比）
     */
    public static void UnZipFolder(String zipFileString, String outPathString, IProgress progress) {
        File outDir = new File(outPathString);
        try (ZipFile zipFile = new ZipFile(zipFileString)) {
            // The canonical path plus a separator is the prefix that every extracted entry must
            // start with. The separator stops a sibling folder named out2 from matching out.
            String outCanonical = outDir.getCanonicalPath() + File.separator;
            long total = 0;
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                // getSize is -1 when a size is unknown, and clamping it to 0 keeps the total from
                // shrinking.
                total += Math.max(0, entries.nextElement().getSize());
            }
            long done = 0;
            int lastPercent = -1;
            byte[] buffer = new byte[8192];
            entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File target = new File(outDir, entry.getName());
                // An entry whose name resolves outside the output folder, e.g. through ../
                // segments, aborts the whole extraction with onError. Files already written stay
                // in place.
                if (!target.getCanonicalPath().startsWith(outCanonical)) {
                    throw new IOException("非法的压缩文件路径：" + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // Creates the parent folders, since entries for them may be missing or may come
                // later.
                target.getParentFile().mkdirs();
                try (InputStream in = zipFile.getInputStream(entry); OutputStream out = new FileOutputStream(target)) {
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        done += len;
                        // Example: a total of 200,000 with 50,000 done gives 25. A total of 0
                        // reports 100 at the first write. Clamping to 100 covers entries larger
                        // than their recorded size.
                        int percent = total > 0 ? (int) Math.min(100, done * 100 / total) : 100;
                        // Only a change in the whole percent is reported, so even a large file
                        // triggers about one call per percent at most.
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            progress.onProgress(percent);
                        }
                    }
                }
            }
            // Guarantees a final 100 even when no bytes were written, e.g. for an archive holding
            // only folders.
            if (lastPercent != 100) {
                progress.onProgress(100);
            }
        } catch (IOException e) {
            progress.onError(e.getMessage());
            return;
        }
        // Reached only when every entry was written and the archive closed without error.
        progress.onDone();
    }

    /**
     * 压缩文件（文件夹连同其中内容）到 zipPath，失败返回 null
     */
    public static File compressZipFiles(List<File> files, String zipPath) {
        File zipFile = new File(zipPath);
        File parent = zipFile.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // Each item sits at the archive root under its own name. Two items with the same name make
        // ZipOutputStream throw, and that lands in the catch.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile))) {
            for (File file : files) {
                addToZip(out, file, file.getName());
            }
        } catch (IOException e) {
            // Removes the incomplete archive; null tells the caller nothing usable was made.
            zipFile.delete();
            return null;
        }
        return zipFile;
    }

    private static void addToZip(ZipOutputStream out, File file, String name) throws IOException {
        if (file.isDirectory()) {
            // Folder entries end in a slash, which marks them as directories, and this also keeps
            // empty folders in the archive.
            out.putNextEntry(new ZipEntry(name + "/"));
            out.closeEntry();
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    // Entry names always use forward slashes, whatever the platform's separator
                    // is.
                    addToZip(out, child, name + "/" + child.getName());
                }
            }
            return;
        }
        out.putNextEntry(new ZipEntry(name));
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
        out.closeEntry();
    }
}
