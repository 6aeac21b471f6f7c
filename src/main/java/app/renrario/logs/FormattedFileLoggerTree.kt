/*
 * Timber tree that writes log lines to rotating files through java.util.logging. Builder collects
 * the path, size, file count, append flag and minimum priority. build() makes a new Logger,
 * attaches a FileHandler whose NoFormatter writes record text unchanged, and passes both to
 * FileLoggerTree. The init block then installs CustomFormatter, which puts a timestamp, priority,
 * tag and thread id in front of each message.
 */
package app.renrario.logs

import android.util.Log
import fr.bipi.tressence.common.utils.FileUtils
import fr.bipi.tressence.file.FileLoggerTree

import java.io.File
import java.util.logging.FileHandler
import java.util.logging.Formatter
import java.util.logging.Level
import java.util.logging.LogRecord
import java.util.logging.Logger

class FormattedFileLoggerTree(priority: Int,
                              logger: Logger,
                              fileHandler: FileHandler,
                              path: String,
                              numberOfFiles: Int
) : FileLoggerTree(priority, logger, fileHandler, path, numberOfFiles) {

    init {
        // Every instance shares the single CustomFormatter.INSTANCE.
        setFormatter(CustomFormatter.INSTANCE)
    }

    /**
     * Unchanged defaults: file name log, empty directory, INFO, 1048576 bytes per file, three
     * files, appending.
     */
    class Builder {
        private var fileName: String = "log"
        private var dir = ""
        private var priority: Int = Log.INFO
        private var sizeLimit = SIZE_LIMIT
        private var fileLimit = NB_FILE_LIMIT
        private var appendToFile = true
        fun withSizeLimit(nbBytes: Int): Builder {
            sizeLimit = nbBytes
            return this
        }

        fun withMinPriority(p: Int): Builder {
            priority = p
            return this
        }

        fun withDir(d: File): Builder {
            dir = d.absolutePath
            return this
        }

        fun withDirName(dn: String): Builder {
            dir = dn
            return this
        }

        fun withFileLimit(f: Int): Builder {
            fileLimit = f
            return this
        }

        fun withFileName(fn: String): Builder {
            fileName = fn
            return this
        }

        fun appendToFile(b: Boolean): Builder {
            appendToFile = b
            return this
        }

        fun build(): FormattedFileLoggerTree {
            var fileHandler: FileHandler?
            val localPath = FileUtils.combinePath(dir, fileName)
            val customLogger = MyLogger.getLogger("CustomFileLoggerTree")
            // Level.ALL keeps the logger itself from discarding any record, whatever level the
            // tree maps a priority to.
            customLogger.level = Level.ALL
            val handlers = customLogger.handlers
            // A logger with no handlers gets a new FileHandler; otherwise its first handler is
            // reused, and the cast throws ClassCastException if that handler is not a FileHandler.
            if (handlers.isEmpty()) {
                // FileHandler opens the file here and throws IOException if it cannot. With a
                // count above one and no %g in the path, it appends the generation number, e.g.
                // Nerivio-log.0 to Nerivio-log.4, and rotates when a file reaches sizeLimit bytes.
                fileHandler = FileHandler(localPath, sizeLimit, fileLimit, appendToFile)
                fileHandler.formatter = NoFormatter()
                customLogger.addHandler(fileHandler)
            } else {
                fileHandler = customLogger.handlers[0] as FileHandler
            }
            return FormattedFileLoggerTree(priority, customLogger, fileHandler, localPath, fileLimit)
        }

        companion object {
            private const val SIZE_LIMIT = 1024 * 1024
            private const val NB_FILE_LIMIT = 3
        }
    }

    /**
     * No formatter class to remove formatting of logs by fr.bipi.tressence.file.FileLoggerTree
     */
    private class NoFormatter : Formatter() {
        override fun format(record: LogRecord): String {
            // Adds no line separator or prefix, so the record text is written exactly as the tree
            // hands it over.
            return record.message
        }
    }

    /**
     * A custom file logger for the fr.bipi.tressence.file.FileLoggerTree
     *
     * Logger#getLogger returns a shared instance. To create a new Logger we extend Logger and create an instance of that
     */
    private class MyLogger(name: String?) : Logger(name, null) {

        companion object {
            fun getLogger(name: String?): Logger {
                return MyLogger(name)
            }
        }
    }
}
