/*
 * Holds the objects needed to assemble a paged screen: an AppHost, a PageProvider, two PageFactory
 * instances, eight ItemSourceFactory instances and a released flag. All of them are set once in
 * the constructor, and only `released` can change later. The no-argument constructor leaves every
 * reference null. build, the ComponentBinder entry point, returns null for any screen owner, scope
 * and request, so it builds nothing from these fields.
 */
package app.pager;

import app.binding.ComponentBinder;
import app.core.Scope;
import app.core.ScreenOwner;
import app.host.AppHost;
import app.listeners.DataObserver;
import app.request.Request;

public final class ComponentRegistry implements ComponentBinder {
    public final AppHost context;

    public boolean released;
    public final PageProvider pageProvider;
    public final PageFactory pagerAdapter;
    public final PageFactory pageFactory;
    public final ItemSourceFactory cache;
    public final ItemSourceFactory sessionCache;
    public final ItemSourceFactory listCache;
    public final ItemSourceFactory fragmentCache;
    public final ItemSourceFactory menuCache;
    public final ItemSourceFactory dialogCache;
    public final ItemSourceFactory sheetCache;
    public final ItemSourceFactory viewCache;

    public ComponentRegistry() {
        this((AppHost) null, (PageProvider) null, (PageFactory) null, (ItemSourceFactory) null, (PageFactory) null, (ItemSourceFactory) null, (ItemSourceFactory) null, (ItemSourceFactory) null, (ItemSourceFactory) null, (ItemSourceFactory) null, (ItemSourceFactory) null, (ItemSourceFactory) null);
    }

    /**
     * Argument order differs from field order. The two PageFactory arguments sit in the third and
     * fifth places, with `cache` between them. Keep the types in mind when adding a call, since
     * swapping two same-typed arguments still compiles.
     */
    public ComponentRegistry(AppHost context, PageProvider pageProvider, PageFactory pagerAdapter, ItemSourceFactory cache, PageFactory pageFactory, ItemSourceFactory sessionCache, ItemSourceFactory listCache, ItemSourceFactory fragmentCache, ItemSourceFactory menuCache, ItemSourceFactory dialogCache, ItemSourceFactory sheetCache, ItemSourceFactory viewCache) {
        // Each new registry starts out not released.
        this.released = false;
        this.context = context;
        this.pageProvider = pageProvider;
        this.pagerAdapter = pagerAdapter;
        this.cache = cache;
        this.pageFactory = pageFactory;
        this.sessionCache = sessionCache;
        this.listCache = listCache;
        this.fragmentCache = fragmentCache;
        this.menuCache = menuCache;
        this.dialogCache = dialogCache;
        this.sheetCache = sheetCache;
        this.viewCache = viewCache;
    }

    @Override
    public DataObserver build(ScreenOwner screenOwner, Scope scope, Request request) {
        return null;
    }
}
