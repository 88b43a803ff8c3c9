#!/usr/bin/perl
# Rewrites an unpacked AAR's res/ in place into forms that aapt v1 (Debian's aapt) accepts:
#   <id name="x"/>              -> <item type="id" name="x"/>
#   <macro name="m">v</macro>   -> every @macro/m inlined, the macro dropped
#   <attr name="android:x" format="..">  in a styleable -> the format dropped
#   "@id/x" in layouts etc.     -> "@+id/x" (forward references)
#   <dimen name="x">30%</dimen> -> <item type="dimen" format="fraction" name="x">30%</item>
use strict;
use warnings;
use File::Find;

my $res = shift or die "usage: aapt1-compat.pl <res dir>\n";
my (@files, %macro);
find(sub { push @files, $File::Find::name if -f && /\.xml$/ }, $res);

sub slurp { local $/; open my $fh, '<', $_[0] or die "$_[0]: $!"; my $s = <$fh>; close $fh; $s }
sub spew { open my $fh, '>', $_[0] or die "$_[0]: $!"; print $fh $_[1]; close $fh }

for my $f (grep { m{/values[^/]*/} } @files) {
    while (slurp($f) =~ m{<macro\s+name="([^"]+)"\s*>(.*?)</macro>}gs) { $macro{$1} = $2 }
}
for my $f (@files) {
    my $s = slurp($f);
    my $orig = $s;
    if ($f =~ m{/values[^/]*/}) {
        $s =~ s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
        $s =~ s{<macro\s+name="[^"]+"\s*>.*?</macro>\s*}{}gs;
        $s =~ s{(<attr\s+)format="[^"]*"\s+(name="android:[^"]+")}{$1$2}g;
        $s =~ s{(<attr\s+name="android:[^"]+")\s+format="[^"]*"}{$1}g;
        $s =~ s{<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>}{<item type="dimen" format="fraction" name="$1">$2</item>}g;
    } else {
        $s =~ s{"\@id/}{"\@+id/}g;
    }
    for (1 .. 3) { $s =~ s{\@macro/([A-Za-z0-9_.]+)}{exists $macro{$1} ? $macro{$1} : "\@macro/$1"}ge }
    spew($f, $s) if $s ne $orig;
}
