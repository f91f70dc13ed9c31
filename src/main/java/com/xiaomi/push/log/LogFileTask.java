/*
 * Collects log output for a date range into a size-limited file under the app's external files
 * folder, then queues that file for upload. buildLogFile has to run first, because queueUpload
 * only queues when that step left an existing file. The upload is scheduled either way.
 */
package com.xiaomi.push.log;

import com.xiaomi.channel.commonutils.file.StorageUtils;

import java.io.File;
import java.util.Date;

class LogFileTask
  extends LogUploader.LogTask
{
  File logFile;
  final LogUploader uploader;
  final int sizeLimit;
  final Date startDate;
  final Date endDate;
  final String name;
  final String description;
  final boolean compress;
  
  LogFileTask(LogUploader uploader, int sizeLimit, Date startDate, Date endDate, String name, String description, boolean compress)
  {
    // LogTask is an inner class of LogUploader, so its constructor needs the enclosing uploader
    // instance.
    uploader.super();
    this.uploader = uploader;
    this.sizeLimit = sizeLimit;
    this.startDate = startDate;
    this.endDate = endDate;
    this.name = name;
    this.description = description;
    this.compress = compress;
  }
  
  @Override
  public void buildLogFile()
  {
    if (StorageUtils.isExternalStorageWritable()) {
      try {
        File cacheDir = new File(this.uploader.context.getExternalFilesDir(null) + "/.logcache");
        cacheDir.mkdirs();
        // mkdirs reports false when the folder already exists, so the directory check decides
        // whether to continue.
        if (cacheDir.isDirectory())
        {
          LogFileAssembler assembler = new LogFileAssembler();
          assembler.setSizeLimit(this.sizeLimit);
          this.logFile = assembler.assembleFile(this.uploader.context, this.startDate, this.endDate, cacheDir);
        }
      } catch (NullPointerException ignored) {
        // no log file is produced when storage is unavailable
      }
    }
  }
  
  @Override
  public void queueUpload()
  {
    if ((this.logFile != null) && (this.logFile.exists())) {
      this.uploader.tasks.add(this.uploader.new UploadTask(this.name, this.description, this.logFile, this.compress));
    }
    // Scheduling runs with no delay even when nothing was queued.
    this.uploader.scheduleUpload(0L);
  }
}
