/*
 * Turns a material name into a usable file path. A directory is treated as an effect package and
 * resolved through EffectPackage, and an existing file is returned unchanged. Anything else is
 * looked up under the app's files directory plus PathConfig's root path. Blank input or a miss
 * gives an empty string rather than null.
 */
package app.filepath;

import analytics.AppContextHolder;

import app.imageload.RequestUtils;

import app.render3.RenderSession;

import effect2.EffectPackage;

import java.io.File;

import config.PathConfig;

public final class FilePathResolver {
    public static RenderSession instance;

    // 根据传进来的素材名称，返回素材路径，
    // 如果素材存在的是一个文件包，获取文件包里面的真实资源文件
    public static String resolvePath(String input) {
        if (RequestUtils.isBlank(input)) {
            return "";
        }

        File file = new File(input);
        if (file.isDirectory()) {
            // 资源是在文件包里面，获取文件包内真实的文件
            return EffectPackage.create(input).getResourcePath();
        }
        if (file.isFile()) {
            // 本身就是文件
            return input;
        } else {
            // 没有找到文件，在应用文件目录里面查找一下
            String filesDir = String.valueOf(AppContextHolder.appContext.getFilesDir());
            PathConfig.getInstance();
            // input is appended to rootDir directly with no separator, so the lookup only lines up
            // when one of the two supplies it.
            String rootDir = filesDir + File.separator
                    + PathConfig.getRootPath();
            String assetFilePath = rootDir + input;
            File assetFile2 = new File(assetFilePath);
            if (assetFile2.isFile()) {
                return assetFilePath;
            } else {
                return "";
            }
        }
    }
}
