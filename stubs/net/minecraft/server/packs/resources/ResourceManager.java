package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;

/** Stand-in for the game's resource manager: reads assets/namespace/path from the pack folders given to it. */
public class ResourceManager {

    private final List<Path> packs;

    public ResourceManager(List<Path> packs) {
        this.packs = packs;
    }

    /** A stack for each location under the path that the filter takes, with one resource per pack, in pack order: lowest priority first. */
    public Map<ResourceLocation, List<Resource>> listResourceStacks(String path, Predicate<ResourceLocation> filter) {
        Map<ResourceLocation, List<Resource>> stacks = new LinkedHashMap<>();
        for (Path pack : packs) {
            Path assets = pack.resolve("assets");
            if (!Files.isDirectory(assets)) {
                continue;
            }
            try (Stream<Path> files = Files.walk(assets)) {
                files.filter(Files::isRegularFile).map(assets::relativize).filter(rel -> rel.getNameCount() > 1)
                        .forEach(rel -> {
                            ResourceLocation location = new ResourceLocation(rel.getName(0).toString(),
                                    rel.subpath(1, rel.getNameCount()).toString().replace('\\', '/'));
                            if (location.getPath().startsWith(path + "/") && filter.test(location)) {
                                stacks.computeIfAbsent(location, l -> new ArrayList<>())
                                        .add(new Resource(assets.resolve(rel)));
                            }
                        });
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return stacks;
    }
}
